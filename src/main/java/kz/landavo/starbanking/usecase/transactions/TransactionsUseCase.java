/*
 * Declares the transaction-history operations. Card transactions can be listed by count, or by a
 * date range with a type and value filter. Other operations email a receipt, check one
 * transaction's status and page through broker transactions between two dates.
 */
package kz.landavo.starbanking.usecase.transactions;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface TransactionsUseCase extends BaseUseCase {
    Single<TransactListResponse> getLastTransactions(int id, int count);

    Single<Response> sendReceiptToEmail(int transactId);

    Single<TransactListResponse> getLastTransactions(
            int id,
            String dateBegin,
            String dateEnd,
            String type,
            String value
    );

    Single<GetTransactionStatusResponse> getTransactionStatus(int transactId);

    /**
     * All four values are forwarded unchanged, so the way the date range, day count and page
     * number combine is decided downstream.
     */
    Single<TransactListResponse> getBrokerTransactList(
            String dateFrom, String dateTo, int daysCount, int pageNumber);
}
