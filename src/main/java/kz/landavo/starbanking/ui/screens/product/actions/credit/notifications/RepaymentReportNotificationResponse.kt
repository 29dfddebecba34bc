/*
 * Holds a status and a language parsed by Gson; Status links the names success and error to the
 * codes "1" and "2".
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.notifications

import com.google.gson.annotations.SerializedName

class RepaymentReportNotificationResponse(
	@SerializedName("status") val status: String? = null,
	@SerializedName("lang") val lang: String? = null
) {
	enum class Status(val id: String) {
		success("1"),
		error("2")
	}
}
