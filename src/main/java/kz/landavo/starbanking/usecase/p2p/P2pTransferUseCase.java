package kz.landavo.starbanking.usecase.p2p;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse;
import kz.landavo.starbanking.repository.remote.Response;

/**
 * Use case for starting a P2P transfer and reading its result by transaction id. Unlike the other
 * use cases, it does not extend BaseUseCase.
 */
public interface P2pTransferUseCase {
    /**
     * Обработчик запроса начала перевода
     *
     */
    Single<Response<String>> startP2pTransaction();


    /**
     * Обработчик запроса на получение данных по C2C по идентификатору переводу
     *
     * @param transactionId - идентификатор перевода
     */
    Single<TransferResultResponse> getP2pTransaction(String transactionId);
}
