/*
 * Data class pairing a success flag with RateDto entries, both forwarded to Response; equality
 * compares both values.
 */
package kz.landavo.starbanking.data.model.api.rates

import kz.landavo.starbanking.repository.remote.Response

data class RateResponse(val success: Boolean,
                   val rates: List<RateDto>) : Response<Any>(success, rates)
