/*
 * Splits KNP entries by taxpayer kind. Either list is null when its JSON key is missing.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KnpTaxPayerType(

    @SerializedName("INDIVIDUAL")
    @Expose
    val individualKnps: List<KnpItemDto>? = null,

    @SerializedName("LEGAL")
    @Expose
    val legalKnps: List<KnpItemDto>? = null
)
