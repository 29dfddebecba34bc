/*
 * Holds the fields Gson reads from an alias-resolve response, keyed by their SerializedName
 * strings; every field is nullable and stays null when the JSON omits it.
 */
package kz.landavo.starbanking.data.api.services.visaAlias

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.data.api.Resp

class AliasResolveResponse(
    @SerializedName("recipientPrimaryAccountNumber")
    val recipientPrimaryAccountNumber: String? = null,
    @SerializedName("recipientName")
    val recipientName: String? = null,
    @SerializedName("issuerName")
    val issuerName: String? = null,
    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("country")
    val country: String? = null
) : Resp<Any>()
