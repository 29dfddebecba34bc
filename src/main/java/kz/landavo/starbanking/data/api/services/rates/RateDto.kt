/*
 * Holds one exchange-rate entry as Gson parses it from JSON. Every field is nullable and defaults
 * to null, so a key missing from the response leaves that field null instead of failing the parse.
 */
package kz.landavo.starbanking.data.api.services.rates

import com.google.gson.annotations.SerializedName

class RateDto(@SerializedName("division") val division: String? = null,
              @SerializedName("currency") val currency: String? = null,
              @SerializedName("purchase") val purchase: Double? = null,
              @SerializedName("sell") val sell: Double? = null,
              @SerializedName("curdate") val curdate: String? = null,
              @SerializedName("purchaseDelta") val purchaseDelta: Double? = null,
              @SerializedName("sellDelta") val sellDelta: Double? = null,
              @SerializedName("value") val value: Long? = null)
