/*
 * Holds two KnpTaxPayerType values read from the uppercase JSON keys INTERNAL and EXTERNAL; either
 * one is null when its key is absent.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KnpDirection(

    @Expose
    @SerializedName("INTERNAL")
    val internal: KnpTaxPayerType? = null,

    @Expose
    @SerializedName("EXTERNAL")
    val external: KnpTaxPayerType? = null
)
