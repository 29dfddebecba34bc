package kz.landavo.starbanking.data.model.api.rates

import com.google.gson.annotations.SerializedName

/**
 * Сущность валют конверсии
 */
data class CurrencyDto(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("currency_name")
    val currencyName: String?
)
