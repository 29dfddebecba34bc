/*
 * Holds one card statement entry as parsed from JSON, with each property bound to its wire key by
 * SerializedName and every field nullable, so a key missing from the response leaves that property
 * null. The only logic picks an icon for the card's payment system. Flags come in mixed types:
 * isIncome, expfl and monthfl are Booleans, while isBlocked stays a raw String.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.R

/**
 * All constructor parameters have defaults, so Kotlin also generates a no-argument constructor,
 * and copies or tests can set only the fields they need.
 */
data class StatementDto(
    @SerializedName("oper_date") val operationDate: String? = null,
    @SerializedName("oper_time") val operationTime: String? = null,
    @SerializedName("trn_date") val transactionDate: String? = null,
    @SerializedName("trn_time") val transactionTime: String? = null,
    @SerializedName("is_blocked") val isBlocked: String? = null,
    @SerializedName("is_income") val isIncome: Boolean? = null,
    @SerializedName("post_time") val postTime: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("cur") val currency: String? = null,
    @SerializedName("cms") val cms: Double? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("cashback") val cashback: String? = null,
    @SerializedName("bonus") val bonus: Double? = null,
    @SerializedName("installment") val installment: InstallmentDto? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("card_mask") val mask: String? = null,
    @SerializedName("card_psys") val psys: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("product_code") val productCode: String? = null,
    @SerializedName("bonus_type") val bonusType: String? = null,
    @SerializedName("expfl") val expfl: Boolean? = null,
    @SerializedName("monthfl") val monthfl: Boolean? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("rrn") val rrn: String? = null,
    @SerializedName("trn_id") val transactionId: Int? = null,
    @SerializedName("eci") val eci: String? = null
) {
    /**
     * @returns a drawable resource id for the specified payment system
     */
    fun psysDrawableId(): Int {
        // The match is exact and case-sensitive, so "mc" or a null psys falls to 0, which Android
        // never uses as a valid resource id.
        return when (psys) {
            "MC" -> R.drawable.ic_mastercard_white_border
            "UPI" -> R.drawable.ic_union_pay_blue
            "VISA" -> R.drawable.ic_visa_blue
            else -> 0
        }
    }
}
