/*
 * Starts a peer-to-peer transfer and fetches a transfer's result by id. Both calls go to the
 * repository, with subscription and delivery on the IO scheduler.
 */
package kz.landavo.starbanking.usecase.p2p;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class P2pTransferUseCaseImpl extends BaseUseCaseImpl implements P2pTransferUseCase {

    @Inject
    public P2pTransferUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Response<String>> startP2pTransaction() {
        // Results arrive on an IO thread, so subscribers that update views must move to the main
        // thread first.
        return mDataRepository.startP2pTransaction().subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    @Override
    public Single<TransferResultResponse> getP2pTransaction(String transactionId) {
        // The transaction id is passed on to the repository unchanged, with the same IO threading
        // as startP2pTransaction.
        return mDataRepository.getP2pTransaction(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
