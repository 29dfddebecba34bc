/*
 * Gson fills these nullable fields from a JSON reply, and any key missing from the reply stays
 * null.
 */
package kz.landavo.starbanking.data.model.api.referral

import com.google.gson.annotations.SerializedName

/**
 * The JSON key isSuccess is stored in mSuccess, not in a property named isSuccess.
 */
class CheckReferralDto(
    @SerializedName("isFailure")
    val isFailure: Boolean? = null,
    @SerializedName("isNewAgent")
    val isNewAgent: Boolean? = null,
    @SerializedName("isSuccess")
    val mSuccess: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
