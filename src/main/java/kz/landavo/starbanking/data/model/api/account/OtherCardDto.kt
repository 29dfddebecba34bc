/*
 * Describes a stored card by id, token and masked number as Gson reads it. @Expose marks each
 * field for Gson setups that include only exposed fields.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtherCardDto(
        @Expose @SerializedName("id") val id: Long? = null,
        @Expose @SerializedName("token") val token: String? = null,
        @Expose @SerializedName("idn") val idn: String? = null,
        @Expose @SerializedName("card_mask") val cardMask: String? = null,
        @Expose @SerializedName("note") val note: String? = null,
        @Expose @SerializedName("psys") val psys: String? = null,
        @Expose @SerializedName("target") val targetOnly: Boolean? = null
)
