/*
 * Wraps a reply that carries one "fee" value as text. It is built through the constructor or by
 * JSON mapping, and its equality also checks the inherited Response state.
 */
package kz.landavo.starbanking.data.model.api.safe;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetProlongationFeeResponse extends Response {

    @SerializedName("fee")
    String fee;

    /**
     * Hands success and reason to the Response constructor and keeps fee as given, null included.
     */
    public GetProlongationFeeResponse(boolean success, Object reason, String fee) {
        super(success, reason);
        this.fee = fee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetProlongationFeeResponse that = (GetProlongationFeeResponse) o;

        return fee != null ? fee.equals(that.fee) : that.fee == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds fee into the base hash with the usual 31 multiplier; a null fee adds 0, matching
        // equals, which treats two nulls as equal.
        result = 31 * result + (fee != null ? fee.hashCode() : 0);
        return result;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
