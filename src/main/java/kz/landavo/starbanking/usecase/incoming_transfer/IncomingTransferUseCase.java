/*
 * Declares three deprecated transfer calls, each returning a Single: a fetch that yields
 * IncomingTransfersResponse, an accept that takes two ints and a reject that takes one.
 */
package kz.landavo.starbanking.usecase.incoming_transfer;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.transfers.IncomingTransfersResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

@Deprecated
public interface IncomingTransferUseCase extends BaseUseCase {
    Single<IncomingTransfersResponse> get3pTransferWait();
    Single<Response<String>> acceptTransfer3p(int AccountCr, int TransactWait);
    Single<Response<String>> rejectTransfer3p(int TransactWait);
}
