/*
 * Carries a success flag and the currency list, passing both to the Response constructor.
 */
package kz.landavo.starbanking.data.model.entity.rates

import kz.landavo.starbanking.repository.remote.Response

class CurrencyResponse(
  val success: Boolean,
  val currencies: List<CurrencyDto>
) : Response<Any>(success, currencies)
