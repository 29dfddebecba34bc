/*
 * Implements the transaction operations as thin pass-throughs to the injected DataRepository. Each
 * request subscribes and delivers on the io scheduler. Both getLastTransactions overloads map to
 * getCardTransactList, and Java picks the repository overload by the argument list. No method
 * validates arguments or reshapes results.
 */
package kz.landavo.starbanking.usecase.transactions;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class TransactionsUseCaseImpl extends BaseUseCaseImpl implements TransactionsUseCase {

    @Inject
    public TransactionsUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<TransactListResponse> getLastTransactions(int id, int count) {
        // Forwards id and count to the two-argument getCardTransactList.
        return mDataRepository.getCardTransactList(id, count)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> sendReceiptToEmail(int transactId) {
        return mDataRepository.sendReceiptToEmail(transactId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<TransactListResponse> getLastTransactions(int id, String dateBegin, String dateEnd, String type, String value) {
        // The date strings and the type and value filter are forwarded untouched, so their format
        // must already match what the repository expects.
        return mDataRepository.getCardTransactList(id, dateBegin, dateEnd, type, value)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetTransactionStatusResponse> getTransactionStatus(int transactId) {
        // The repository method has the same name, and the status response comes back unchanged.
        return mDataRepository.getTransactionStatus(transactId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<TransactListResponse> getBrokerTransactList(String dateFrom, String dateTo,
                                                              int daysCount, int pageNumber) {
        // Arguments keep their declared order, so swapping dateFrom and dateTo at a call site
        // would go unnoticed here.
        return mDataRepository.getBrokerTransactList(dateFrom, dateTo, daysCount, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
