/*
 * Keeps the pending payments as a typed list and passes it, with the success flag, to Response.
 */
package kz.landavo.starbanking.data.model.api.cardcard

import kz.landavo.starbanking.repository.remote.Response

class PendingPaymentResponse constructor(
        success: Boolean,
        val dtos: List<PendingPaymentDto>
) : Response<Any>(success, dtos)
