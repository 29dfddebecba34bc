/*
 * Passes a success flag and an Account3PDto payload to the generic Response base.
 */
package kz.landavo.starbanking.data.model.api.account.info

import kz.landavo.starbanking.repository.remote.Response

class GetAccountResponse (
    val success: Boolean,
    val reason: Account3PDto
) : Response<Account3PDto>(success, reason)
