/*
 * Holds a card's debt figures read from JSON through Gson, each snake_case key bound by
 * @SerializedName to a nullable field, with credit-line and installment details nested as their
 * own objects.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the payload leaves its field null instead of
 * failing the parse.
 */
data class DebtInfoDto(
    @SerializedName("credit_line") val creditLine: CreditLineDto? = null,
    @SerializedName("installment") val debtInstallment: DebtInstallmentDto? = null,
    @SerializedName("fine_amount") val fineAmount: Double? = null,
    @SerializedName("over_debt_amount") val overDebtAmount: Double? = null,
    @SerializedName("total_debt_amount") val totalDebtAmount: Double? = null,
    @SerializedName("total_cms_amount") val totalCmsAmount: Double? = null,
    @SerializedName("total_prc_amount") val totalPrcAmount: Double? = null,
    @SerializedName("total_min_amount") val totalMinAmount: Double? = null,
    @SerializedName("grace_amount") val graceAmount: Double? = null,
    @SerializedName("full_amount") val fullAmount: Double? = null,
    @SerializedName("status") val status: String? = null,
)
