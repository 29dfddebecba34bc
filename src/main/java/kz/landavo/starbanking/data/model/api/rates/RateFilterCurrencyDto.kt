/*
 * Gson-mapped pair of a currency code and its name; either field is null when its key is absent.
 */
package kz.landavo.starbanking.data.model.api.rates

import com.google.gson.annotations.SerializedName

data class RateFilterCurrencyDto(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("currency_name")
    val currencyName: String?
)
