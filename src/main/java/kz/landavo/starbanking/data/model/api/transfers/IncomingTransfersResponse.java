/*
 * Types the base Response payload as a list of incoming transfers, so callers get them without
 * casting.
 */
package kz.landavo.starbanking.data.model.api.transfers;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class IncomingTransfersResponse extends Response<ArrayList<IncomingTransfer>> {
    public IncomingTransfersResponse(boolean isSuccess, ArrayList<IncomingTransfer> data) {
        super(isSuccess, data);
    }
}
