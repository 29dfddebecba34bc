/*
 * Gson maps the two uppercase JSON keys onto nullable strings, with no defaults.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

data class DeliveryReference(

    @SerializedName("DELIVERY_PAPPER")
    val dELIVERYPAPPER: String?,

    @SerializedName("DELIVERY_POST")
    val dELIVERYPOST: String?,
)
