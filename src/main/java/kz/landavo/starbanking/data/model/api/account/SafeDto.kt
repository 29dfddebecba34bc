/*
 * Gson maps one safe record's JSON keys onto nullable fields; every field defaults to null, so a
 * missing key still yields an instance.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * The property account reads the JSON key account20; size, closeDate and balance arrive as text,
 * while penalty arrives as a Double.
 */
data class SafeDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("account20")
    val account: String? = null,
    @SerializedName("module")
    val module: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("agreement")
    val agreement: String? = null,
    @SerializedName("close_date")
    val closeDate: String? = null,
    @SerializedName("penalty")
    val penalty: Double? = null,
    @SerializedName("safe_status")
    val safeStatus: String? = null,
    @SerializedName("balance")
    val balance: String? = null,
)
