/*
 * Response whose payload is an AccountInfo. The constructor passes the success flag and the
 * payload to Response unchanged.
 */
package kz.landavo.starbanking.data.model.api.account;

import kz.landavo.starbanking.repository.remote.Response;

public class AccountsInfoResponse extends Response<AccountInfo>
{

    public AccountsInfoResponse(boolean success, AccountInfo status)
    {
        super(success, status);
    }
}
