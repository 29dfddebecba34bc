/*
 * Pairs a success flag with AccountsInfo, which goes to Response as its payload.
 */
package kz.landavo.starbanking.data.model.api.account

import kz.landavo.starbanking.repository.remote.Response

class AccountInfoResponse(
    success: Boolean,
    val accountsInfo: AccountsInfo
) : Response<Any>(success,accountsInfo)
