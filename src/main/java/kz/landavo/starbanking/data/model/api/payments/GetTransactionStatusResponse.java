/*
 * A Response typed with a list of TransactionDetails; both constructors only pass through to the
 * parent.
 */
package kz.landavo.starbanking.data.model.api.payments;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class GetTransactionStatusResponse extends Response<ArrayList<TransactionDetails>> {

    public GetTransactionStatusResponse() {
        super();
    }

    /**
     * The list arrives through the parameter named errorReason and goes to the parent unchanged.
     */
    public GetTransactionStatusResponse(boolean isSuccess, ArrayList<TransactionDetails> errorReason) {
        super(isSuccess, errorReason);
    }
}
