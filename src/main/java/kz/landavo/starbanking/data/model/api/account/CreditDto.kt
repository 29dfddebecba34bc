/*
 * Holds one credit record as Gson reads it from JSON, each property filled from the key named in
 * its SerializedName annotation.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent yields null.
 * Amount, percent and balance arrive as strings, and only the nearest payment amount is read as a
 * Double, so callers convert the rest themselves.
 */
data class CreditDto(

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("account20")
    val account: String? = null,

    @SerializedName("repay")
    val repay: String? = null,

    @SerializedName("repay_id")
    val repayId: Long? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("module")
    val module: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("open_date")
    val openDate: String? = null,

    @SerializedName("percent")
    val percent: String? = null,

    @SerializedName("close_date")
    val closeDate: String? = null,

    @SerializedName("period")
    val period: String? = null,

    @SerializedName("access_level")
    val accessLevel: Int? = null,

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("nearest_pay_amount")
    val nearestPayAmount: Double? = null,

    @SerializedName("nearest_pay_date")
    val nearestPayDate: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("debt_status")
    val debtStatus: String? = null,

    @SerializedName("balance")
    val balance: String? = null,
)
