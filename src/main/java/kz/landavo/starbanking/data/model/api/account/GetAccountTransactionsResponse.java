/*
 * A Response whose payload is a HashMap from String keys to lists of AccountTransactions; both
 * constructors only forward to Response and pass the success flag and map unchanged.
 */
package kz.landavo.starbanking.data.model.api.account;

import java.util.HashMap;
import java.util.List;

import kz.landavo.starbanking.repository.remote.Response;

public class GetAccountTransactionsResponse extends Response<HashMap<String, List<AccountTransactions>>> {
    public GetAccountTransactionsResponse() {
        super();
    }

    public GetAccountTransactionsResponse(boolean isSuccess, HashMap<String, List<AccountTransactions>> list) {
        super(isSuccess, list);
    }
}
