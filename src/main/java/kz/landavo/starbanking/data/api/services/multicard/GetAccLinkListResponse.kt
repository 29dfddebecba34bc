/*
 * Gson model for the accounts offered for linking or unlinking, read from the "acc_for_linkunlink"
 * key into nullable entries.
 */
package kz.landavo.starbanking.data.api.services.multicard

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.data.api.Resp

class GetAccLinkListResponse(
    @SerializedName("acc_for_linkunlink") val accForLinkunlink: List<AccForLinkunlink>? = null
) : Resp<Any>() {

    class AccForLinkunlink(
        @SerializedName("account20") val account20: String? = null,
        @SerializedName("currency") val currency: String? = null
    )
}
