/*
 * Carries two optional strings that Gson fills from the JSON keys DATE and NDOC.
 */
package kz.landavo.starbanking.data.model.api.referral

import com.google.gson.annotations.SerializedName

data class ActDto(
    @SerializedName("DATE")
    val dATE: String? = null,
    @SerializedName("NDOC")
    val nDOC: String? = null
)
