/*
 * Carries the result of a submitted transfer: the transaction id read from trans_id and the
 * immediate flag, on top of the base Response.
 */
package kz.landavo.starbanking.data.model.api.transfers;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class TransferResultResponse extends Response {
    /**
     * Leaves immediate at its default of false.
     */
    public TransferResultResponse(boolean isSuccess, Object data, int transactionId) {
        super(isSuccess, data);
        this.transactionId = transactionId;
    }

    @SerializedName("trans_id")
    public int transactionId;

    @SerializedName("immediate")
    public boolean immediate;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TransferResultResponse that = (TransferResultResponse) o;

        // Past the base class, only the transaction id is compared. Results that differ just in
        // immediate are equal, and hashCode matches this.
        return transactionId == that.transactionId;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + transactionId;
        return result;
    }
}
