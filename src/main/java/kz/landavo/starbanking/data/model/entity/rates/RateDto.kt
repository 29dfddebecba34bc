/*
 * Gson fills one rate row from JSON: the sell and buy currencies, a name, two colours, a picture,
 * the sell and buy rates, a date string and currencyFilter.
 */
package kz.landavo.starbanking.data.model.entity.rates

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and a key absent from the JSON leaves its field null; the
 * SerializedName strings, not the property names, must match the JSON keys.
 */
data class RateDto (
  @SerializedName("currency_sell") val currencySell : String?,
  @SerializedName("currency_buy") val currencyBuy : String?,
  @SerializedName("currency_name") val currencyName : String?,
  @SerializedName("color_from") val colorFrom : String?,
  @SerializedName("color_to") val colorTo : String?,
  @SerializedName("picture") val picture : String?,
  @SerializedName("sell") val sellRate : Double?,
  @SerializedName("buy") val buyRate : Double?,
  @SerializedName("curdate") val curDate : String?,
  @SerializedName("currency_flt") val currencyFilter : String?
)
