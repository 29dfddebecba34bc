/*
 * Keeps success and the info dto, passing both to the Response<Any> constructor.
 */
package kz.landavo.starbanking.data.model.api.rates

import kz.landavo.starbanking.repository.remote.Response

class ConvInfoResponse(val success: Boolean, val dto: ConvInfoDto) : Response<Any>(success, dto)
