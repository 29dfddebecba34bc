/*
 * Implements MainUseCase by forwarding each call to the injected DataRepository and returning its
 * Single. Most methods move both subscription and result delivery onto RxJava's io scheduler, so a
 * subscriber that updates UI must switch threads itself. getLastActions always asks for a fixed
 * count. getFioByIin applies no scheduler. logout reduces the response to its success flag.
 */
package kz.landavo.starbanking.usecase.main;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.account.AccountFavoritePayServiceResponse;
import kz.landavo.starbanking.data.model.api.account.AccountInfoResponse;
import kz.landavo.starbanking.data.model.api.account.GetAccountTransactionsResponse;
import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class MainUseCaseImpl extends BaseUseCaseImpl implements MainUseCase {

    /**
     * Passed as the count to getLastActions, so the repository is always asked for 3 entries.
     */
    private static final int LAST_ACTIONS_COUNT = 3;

    /**
     * Passes the repository up to the base class; every method below reads the inherited
     * mDataRepository.
     */
    @Inject
    public MainUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<AccountInfoResponse> accountsInfo() {
        return mDataRepository.accountsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<TransactListResponse> getLastActions() {
        return mDataRepository.getLastActions(LAST_ACTIONS_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetAccountTransactionsResponse> getAccountTransactions() {
        return mDataRepository.getAccountTransactions()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<AccountFavoritePayServiceResponse> getAccountFavoritePayService() {
        return mDataRepository.getAccountFavoritePayService()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetFioResponse> getFioByIin(String id) {
        // Returns the repository Single unchanged, with no scheduler of its own, so threading is
        // left to that Single and its subscriber.
        return mDataRepository.getFioByIin(id);
    }

    @Override
    public Single<Boolean> logout() {
        // The response is mapped to its isSuccess value first, so subscribers see true or false
        // rather than the response object.
        return mDataRepository.logOut()
                .map(response -> response.isSuccess())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
