/*
 * Passes its success flag and KnoDto list straight to the Response<Any> base constructor.
 */
package kz.landavo.starbanking.data.model.api.payments

import kz.landavo.starbanking.repository.remote.Response

data class KnoResponse(
    val success: Boolean,
    val knoDtoList: List<KnoDto>
) : Response<Any>(success, knoDtoList)
