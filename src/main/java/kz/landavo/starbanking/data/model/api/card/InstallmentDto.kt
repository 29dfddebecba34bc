/*
 * Maps one installment record from JSON via Gson, pairing nullable Double amounts with nullable
 * Int counts of payments.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys, such as total_cms bound to totalCommission, so
 * renaming a property must keep its annotation.
 */
data class InstallmentDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("total_amount") val totalAmount: Double? = null,
    @SerializedName("total_cms") val totalCommission: Double? = null,
    @SerializedName("pay_amount") val payAmount: Double? = null,
    @SerializedName("pay_cms") val payCommission: Double? = null,
    @SerializedName("paid_amount") val paidAmount: Double? = null,
    @SerializedName("left_amount") val leftAmount: Double? = null,
    @SerializedName("pays_count") val paysCount: Int? = null,
    @SerializedName("paid_count") val paidCount: Int? = null,
)
