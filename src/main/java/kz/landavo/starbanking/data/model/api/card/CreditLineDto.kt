/*
 * Gson model of one credit line, giving its account name with pay, prc, cms, minimum and total
 * amounts.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName

/**
 * Amounts are nullable Doubles that default to null, so a missing key reads as null rather than
 * zero.
 */
data class CreditLineDto(
        @field:SerializedName("acc_name") val accountName: String? = null,
        @field:SerializedName("pay_amount") val payAmount: Double? = null,
        @field:SerializedName("prc_amount") val prcAmount: Double? = null,
        @field:SerializedName("cms_amount") val cmsAmount: Double? = null,
        @field:SerializedName("min_amount") val minAmount: Double? = null,
        @field:SerializedName("total_amount") val totalAmount: Double? = null
)
