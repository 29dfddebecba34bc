/*
 * One row of a credit payment schedule, read from JSON by Gson.
 */
package kz.landavo.starbanking.data.model.api.credit

import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable and only num is a non-null Int; the intpp key maps to percent, and amounts
 * stay strings.
 */
data class CreditSchedule(
    @SerializedName("num") var num: Int,
    @SerializedName("date") var date: String?,
    @SerializedName("amount") var amount: String?,
    @SerializedName("debt") var debt: String?,
    @SerializedName("intpp") var percent: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("status_code") var statusCode: String?
)
