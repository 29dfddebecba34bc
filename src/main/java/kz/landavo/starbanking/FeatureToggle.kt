/*
 * Holds the app's feature switches as Feature values. Some are fixed at class load, and the rest
 * are looked up by key in a map that init fills from a background request. Map-backed features
 * read false until that request finishes, or for good if it fails or lacks the key.
 */
package kz.landavo.starbanking

import kz.landavo.starbanking.domain.useCase.FeatureToggleUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FeatureToggle {

    private const val BCC_INVEST = "bccInvest"
    private const val WESTERN_UNION_TRANSFER = "westernUnionTransfer"
    private const val MONEYBOX_OPEN = "moneyboxOpen"
    private const val EPV_ALERT = "epvAlert"
    private const val REGULAR_PAYMENTS = "regularPayments"
    private const val DECLINE_PROLONG = "declineProlong"
    private const val JUNIOR_CABINET = "juniorCabinet"
    private const val CREDIT_PART_REPAYMENT = "creditPartRepaymentN"
    private const val CHANGE_CARD_DESIGN = "changeCardDesign"
    private const val REFERRAL = "referral"
    private const val PENDING_ORDER = "PendingOrder"
    private const val INQUIRIES_ACCOUNT = "InquiriesAccount"
    private const val INQUIRIES_LOAN = "InquiriesLoan"
    private const val MULTICARD = "multicurrent"
    private const val GOOGLE_PAY = "GPay"
    private const val VISA_ADS = "VisaADS"

    /**
     * These fixed switches are built once and never consult the server map.
     */
    val dynamicCvv = Feature(true)

    val metal = Feature(true)

    val inAppUpdates = Feature(true)

    /**
     * A custom getter builds a new Feature on each read, so callers see the latest map after init
     * completes.
     */
    val bccInvest get() = Feature(featuresMap[BCC_INVEST] ?: false)

    val westernUnionTransfer get() = Feature(featuresMap[WESTERN_UNION_TRANSFER] ?: false)

    val moneybox get() = Feature(featuresMap[MONEYBOX_OPEN] ?: false)

    val epvAlert get() = Feature(featuresMap[EPV_ALERT] ?: false)

    val regularPayments get() = Feature(featuresMap[REGULAR_PAYMENTS] ?: false)

    val declineProlong get() = Feature(featuresMap[DECLINE_PROLONG] ?: false)

    val juniorCabinet get() = Feature(featuresMap[JUNIOR_CABINET] ?: false)

    val creditPartRepayment get() = Feature(featuresMap[CREDIT_PART_REPAYMENT] ?: false)

    /**
     * Comparing two fixed literals yields false, so this switch is off whatever the server
     * returns.
     */
    val changeCardDesign = Feature("prod" == "stage")

    val referralProgram get() = Feature(featuresMap[REFERRAL] ?: false)

    val increaseCreditLimit = Feature("prod" == "stage")

    val deferredOrder get() = Feature(featuresMap[PENDING_ORDER] ?: false)

    val extConversion = Feature(true)

    val debtAccountReference get() = Feature(featuresMap[INQUIRIES_ACCOUNT] ?: false)

    val debtLoanReference get() = Feature(featuresMap[INQUIRIES_LOAN] ?: false)

    val prefRateTime = Feature("prod" == "stage")

    val multicard get() = Feature(featuresMap[MULTICARD] ?: false)

    val chdpCommission = Feature(true)

    val googlePay get() = Feature(featuresMap[GOOGLE_PAY] ?: false)

    val visaAlias get() = Feature(featuresMap[VISA_ADS] ?: false)

    /**
     * Volatile makes the map assigned on the IO thread visible to readers on other threads; it is
     * replaced whole, not mutated.
     */
    @Volatile
    private var featuresMap: Map<String, Boolean> = emptyMap()

    /**
     * Returns at once without waiting; a thrown exception leaves the previous map in place.
     */
    fun init(featureToggleUseCase: FeatureToggleUseCase) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Only status 1 means enabled, and any other value maps to false. For duplicate
                // names, toMap keeps the last entry.
                featuresMap = featureToggleUseCase.requestComponents()
                    .map { it.name to (it.status == 1) }
                    .toMap()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The JVM getter is renamed because the default isEnable getter would clash with the
     * isEnable() function below.
     */
    class Feature(@get:JvmName("getIsEnable") val isEnable: Boolean) {
        fun isEnable(): Boolean {
            return isEnable
        }
    }
}
