/*
 * Top-level reply listing countries and currencies. Each Country also nests its own currencies
 * list.
 */
package kz.landavo.starbanking.data.model.api.transfers.wu

import com.google.gson.annotations.SerializedName

data class WesternUnionCountryResponse (

    @SerializedName("countries"	) val countries : List<Country>?     = null,
    @SerializedName("currencies") val currencies : List<Currency>? = null
)
