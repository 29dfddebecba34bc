/*
 * Implements the deprecated incoming-transfer use case by handing each of its three calls straight
 * to the injected DataRepository, with no thread setup or checks.
 */
package kz.landavo.starbanking.usecase.incoming_transfer;

import io.reactivex.Single;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.transfers.IncomingTransfersResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

@Deprecated
public class IncomingTransferUseCaseImpl extends BaseUseCaseImpl implements IncomingTransferUseCase {

    @Inject
    public IncomingTransferUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }


    @Override
    public Single<IncomingTransfersResponse> get3pTransferWait() {
        return mDataRepository.get3pTransferWait();
    }

    @Override
    public Single<Response<String>> acceptTransfer3p(int AccountCr, int TransactWait) {
        // Argument order matters here: both parameters are ints, so swapping AccountCr and
        // TransactWait still compiles but sends the values in the wrong places.
        return mDataRepository.acceptTransfer3p(AccountCr, TransactWait);
    }

    @Override
    public Single<Response<String>> rejectTransfer3p(int TransactWait) {
        // Rejecting takes only the TransactWait value and no account.
        return mDataRepository.rejectTransfer3p(TransactWait);
    }
}
