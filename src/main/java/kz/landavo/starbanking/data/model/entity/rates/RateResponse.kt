/*
 * Carries a success flag and the list of rates, both passed on to the Response constructor.
 */
package kz.landavo.starbanking.data.model.entity.rates

import kz.landavo.starbanking.repository.remote.Response

data class RateResponse(
  val success: Boolean,
  val rates: List<RateDto>
) : Response<Any>(success, rates)
