/*
 * Wraps the currency_code value as a non-null currency string.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.SerializedName

data class CurrencyDto(
        @SerializedName("currency_code") val currency: String)
