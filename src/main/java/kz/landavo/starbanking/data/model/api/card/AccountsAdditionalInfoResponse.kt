/*
 * Wraps an AccountsAdditionDto and a success flag, passing both to the Response constructor.
 */
package kz.landavo.starbanking.data.model.api.card

import kz.landavo.starbanking.repository.remote.Response

class AccountsAdditionalInfoResponse(
    success: Boolean,
    val dto: AccountsAdditionDto
) : Response<Any?>(success, dto)
