/*
 * Holds one payment service entry with its navigation path. Its companion offers checks that match
 * service codes against fixed code lists: each check takes any number of codes and returns true
 * when at least one is in its list.
 */
package kz.landavo.starbanking.data.model.entity.payments

import kz.landavo.starbanking.data.model.JsonList

data class PaymentServiceModel(
		var code: String,
		var description: String,
		var subtitle: String,
		var isParent: Boolean,
		var directOnline: Boolean,
		var logoImg: String,
		var navigation: JsonList<Navigation>,
		val isRegular: Boolean) {

	class Navigation(val code: String, val description: String)

	/**
	 * Returns the code of the first navigation entry, or null when navigation is empty.
	 */
	fun getRootCodeId(): String? = navigation.firstOrNull()?.code

	companion object {
		const val BCC_INVEST = "BCC_INVEST"
		const val ROOT_SERVICE = "SERVICE"

		private val KAZAVTOZHOL: Array<String> = arrayOf("KAZ_AVTOZHOL", "KAZ_AVT_QIWI")

		private val MOBILE_SERVICES: Array<String> = arrayOf(
				"PHONE",
				"BEELINE_AG",
				"ACTIV",
				"ACTIV_QIWI",
				"ALTEL_4G",
				"ALTEL_4G_2",
				"ALTEL_4G_QIWI",
				"ALTEL_WO_COM",
				"BEELINE_QIWI",
				"BEELINE_AG",
				"BEELINE_AP",
				"KCELL",
				"TELE2",
				"TELE2(AP)",
				"TELE2_AP",
				"PHONE",
				"TELE2_WO_COM",
		)

		private val PENALTIES_SERVICES: Array<String> = arrayOf(
				"PENALTIES_AND_TAXES",
		)

		private val KOMMUNAL_SERVICES: Array<String> = arrayOf(
				"KOMMUNAL",
		)

		fun isServiceUseName(vararg ids: String): Boolean {
			val allUss = KAZAVTOZHOL + arrayOf("TOLEM_QIWI")
			// True when any KAZAVTOZHOL code or TOLEM_QIWI is among the given ids; with no ids it
			// returns false.
			return allUss.any(ids::contains)
		}

		fun isMobileService(vararg ids: String): Boolean {
			return ids.any(MOBILE_SERVICES::contains)
		}

		fun isPenaltyOrTaxService(vararg ids: String): Boolean {
			return ids.any(PENALTIES_SERVICES::contains)
		}

		fun isKommunalService(vararg ids: String): Boolean {
			return ids.any(KOMMUNAL_SERVICES::contains)
		}


		/**
		 * Проверка услуг поставщика для регулярных платежей.
		 */
		fun isAllowForRegularPayments(vararg ids: String): Boolean {
			// Penalty, tax or KOMMUNAL codes reject regular payments before the exclusion list is
			// checked, so ids KCELL and KOMMUNAL give false. With no ids the method returns true.
			if (isPenaltyOrTaxService(*ids) || isKommunalService(*ids))
				return false

			arrayOf("USLUGI_CSI",
					"PARKING_OPLATA_AP",
					"EVALUATE_COMPANY",
					"INSURANCE",
					"ZDBILET",
					"BILETY",
					"CAR_CITY",
					"SAPARZHAI_ASTANA").let {
				return !ids.any(it::contains)
			}
		}
	}
}
