/*
 * Models a reply whose Response payload type is a list of Transaction. The two-argument
 * constructor passes its success flag and that list up to Response as the second argument.
 */
package kz.landavo.starbanking.data.model.api.card;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class TransactListResponse extends Response<ArrayList<Transaction>> {
    public TransactListResponse() {
    }

    public TransactListResponse(boolean success, ArrayList<Transaction> reason) {
        super(success, reason);
    }
}
