/*
 * Wraps a success flag and a RateFilterCurrencyDto list; both stay readable as properties and are
 * also passed to Response.
 */
package kz.landavo.starbanking.data.model.api.rates

import kz.landavo.starbanking.repository.remote.Response

class RateFilterCurrencyResponse(val success: Boolean,
                                 val rateFilterCurrencies: List<RateFilterCurrencyDto>) : Response<Any>(success, rateFilterCurrencies)
