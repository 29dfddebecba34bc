/*
 * Carries a payment's transaction id, read from "trans_id", with equality and hashing built on the
 * parent's.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class PaymentResponse extends Response {
    @SerializedName("trans_id")
    public Integer transactionId;


    public PaymentResponse() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PaymentResponse that = (PaymentResponse) o;

        // A null transactionId never matches here, so two responses without an id are equal only
        // when they are the same instance.
        return transactionId != null && transactionId.equals(that.transactionId);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        return result;
    }
}
