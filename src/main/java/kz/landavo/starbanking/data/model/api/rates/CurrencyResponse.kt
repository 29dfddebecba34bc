/*
 * Keeps success and the currency list, passing both to the Response<Any> constructor.
 */
package kz.landavo.starbanking.data.model.api.rates

import kz.landavo.starbanking.repository.remote.Response

class CurrencyResponse(val success: Boolean, val currencies: List<CurrencyDto>) : Response<Any>(success, currencies)
