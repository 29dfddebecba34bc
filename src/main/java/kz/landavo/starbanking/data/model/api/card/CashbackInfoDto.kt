/*
 * Gson model of cashback progress for one account, with monthly and transaction figures and their
 * reach flags.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to its snake_case JSON key through SerializedName, and a missing key leaves
 * the null default.
 */
data class CashbackInfoDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("iban") val iban: String? = null,
    @SerializedName("month_amount") val monthAmount: Double? = null,
    @SerializedName("month_diff") val monthDiff: Double? = null,
    @SerializedName("month_reach") val monthReach: Boolean? = null,
    @SerializedName("trans_diff") val transDiff: Double? = null,
    @SerializedName("trans_reach") val transReach: Boolean? = null
)
