/*
 * Wraps the list of rate entries found under the JSON key "rates".
 */
package kz.landavo.starbanking.data.api.services.rates

import com.google.gson.annotations.SerializedName

class RatesDto(
    @SerializedName("rates") val rates: List<RateDto>
)
