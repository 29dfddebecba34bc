/*
 * Keeps success, transId and message; only success and transId go to Response<Any>.
 */
package kz.landavo.starbanking.data.model.api.rates

import kz.landavo.starbanking.repository.remote.Response

data class FixRateResponse(
    val success: Boolean,
    val transId: Long,
    val message: String
) : Response<Any>(success, transId)
