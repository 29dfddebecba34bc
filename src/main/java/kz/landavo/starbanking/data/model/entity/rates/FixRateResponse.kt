/*
 * Carries a success flag and a transaction id, both handed to the Response constructor.
 */
package kz.landavo.starbanking.data.model.entity.rates

import kz.landavo.starbanking.repository.remote.Response

data class FixRateResponse(
  val success: Boolean,
  val transId: Long
) : Response<Any>(success, transId)
