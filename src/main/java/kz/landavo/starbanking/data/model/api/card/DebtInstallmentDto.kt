/*
 * Carries the installment part of a debt, nested under the "installment" key of DebtInfoDto, with
 * every amount a nullable Double defaulting to null.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName

data class DebtInstallmentDto(
    @SerializedName("pay_amount") val payAmount: Double? = null,
    @SerializedName("prc_amount") val prcAmount: Double? = null,
    @SerializedName("cms_amount") val cmsAmount: Double? = null,
    @SerializedName("min_amount") val minAmount: Double? = null,
)
