/*
 * Describes the JSON shape Gson reads for a credit notification: an optional ACTION object and a
 * list of Reason entries. Each Reason is itself an InvoiceAction, so it can be attached to a list
 * row as the action that row's button triggers.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.notifications

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.ui.screens.payments.InvoiceAction

data class CreditNotificationDataDto(
    @SerializedName("ACTION")
    val aCTION: ACTION? = null,
    @SerializedName("reason")
    val reason: List<Reason?>? = null,
) {
    /**
     * Every field is a nullable string that defaults to null, so a key missing from the JSON
     * leaves it null.
     */
    data class ACTION(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("options")
        val options: String? = null,
        @SerializedName("value")
        val value: String? = null
    )

    /**
     * The list and its elements are both nullable, so callers must handle a null list, an empty
     * list and null entries.
     */
    data class Reason(
        @SerializedName("acccode")
        val acccode: String? = null,
        @SerializedName("amount")
        val amount: Double? = null,
        @SerializedName("colvir_status")
        val colvirStatus: String? = null,
        @SerializedName("commit")
        val commit: String? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("identifiers")
        val identifiers: String? = null,
        @SerializedName("mc_agreement_id")
        val mcAgreementId: Int? = null,
        @SerializedName("types")
        val types: String? = null,
        @SerializedName("mc_account_id")
        val mcAccountId: String? = null,
        @SerializedName("minamount")
        val minamount: Double? = null,
    ) : InvoiceAction {
        /**
         * Maps each constant to its string code, so a match against text such as colvirStatus
         * would compare statusCode.
         */
        enum class Status(val statusCode: String) {
            min_sim("3"),
            pdf("1")
        }
    }
}
