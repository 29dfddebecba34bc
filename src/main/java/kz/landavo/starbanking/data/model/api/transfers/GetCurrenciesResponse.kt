/*
 * Passes a success flag and the currency list on to the Response base constructor.
 */
package kz.landavo.starbanking.data.model.api.transfers

import kz.landavo.starbanking.repository.remote.Response

class GetCurrenciesResponse(
        success: Boolean,
        val currencies: List<CurrencyDto>) : Response<Any>(success, currencies)
