/*
 * Holds one currency rate entry as Gson maps it from snake_case JSON keys; every field is
 * nullable, so any key missing from the payload becomes null rather than failing.
 */
package kz.landavo.starbanking.data.model.api.rates

import com.google.gson.annotations.SerializedName

/**
 * Sell and buy rates parse as Doubles, while the date and colour values stay raw strings.
 */
data class RateDto(
    @SerializedName("currency_sell")
    val currencySell: String?,
    @SerializedName("currency_buy")
    val currencyBuy: String?,
    @SerializedName("currency_name")
    val currencyName: String?,
    @SerializedName("color_from")
    val colorFrom: String?,
    @SerializedName("color_to")
    val colorTo: String?,
    @SerializedName("picture")
    val picture: String?,
    @SerializedName("sell")
    val sellRate: Double?,
    @SerializedName("buy")
    val buyRate: Double?,
    @SerializedName("curdate")
    val curDate: String?,
    @SerializedName("currency_flt")
    val currencyFilter: String?
)
