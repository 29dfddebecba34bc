/*
 * Gson maps the JSON keys currency and currency_name onto these nullable fields, leaving null for
 * a missing key.
 */
package kz.landavo.starbanking.data.model.entity.rates

import com.google.gson.annotations.SerializedName

data class CurrencyDto (
  @SerializedName("currency") val currency : String?,
  @SerializedName("currency_name") val currencyName  : String?
)
