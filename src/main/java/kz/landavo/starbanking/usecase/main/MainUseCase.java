/*
 * Declares the main use case's calls as RxJava Singles: account info, the last actions, account
 * transactions, favourite pay services, a name lookup by identifier, and logout.
 */
package kz.landavo.starbanking.usecase.main;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.account.AccountFavoritePayServiceResponse;
import kz.landavo.starbanking.data.model.api.account.AccountInfoResponse;
import kz.landavo.starbanking.data.model.api.account.GetAccountTransactionsResponse;
import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface MainUseCase extends BaseUseCase {

    Single<AccountInfoResponse> accountsInfo();

    Single<TransactListResponse> getLastActions();

    Single<GetAccountTransactionsResponse> getAccountTransactions();

    Single<AccountFavoritePayServiceResponse> getAccountFavoritePayService();

    Single<GetFioResponse> getFioByIin(String id);

    /**
     * Emits only whether the logout succeeded, not the server's full response.
     */
    Single<Boolean> logout();
}
