/*
 * Wraps a single CreditInformation parsed from the result key of a Response reply and adds it to
 * the inherited equality and hashing, while toString prints only the wrapped data.
 */
package kz.landavo.starbanking.data.model.api.credit;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class CreditInformationResponse extends Response {

    @SerializedName("result")
    CreditInformation mCreditSchedule;

    /**
     * Passes status and error unchanged to the Response constructor; the credit data stays null
     * until it is set or parsed.
     */
    public CreditInformationResponse(boolean status, Object error) {
        super(status, error);
    }

    /**
     * Checks super.equals first, so two replies with equal credit data still differ if their
     * inherited Response parts differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CreditInformationResponse that = (CreditInformationResponse) o;

        return mCreditSchedule != null ? mCreditSchedule.equals(that.mCreditSchedule) : that.mCreditSchedule == null;
    }

    /**
     * Starts from the Response hash and folds in the credit data with 31, using 0 for null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mCreditSchedule != null ? mCreditSchedule.hashCode() : 0);
        return result;
    }

    /**
     * Prints only the credit data and leaves the inherited Response fields out.
     */
    @Override
    public String toString() {
        return "CreditInformationResponse{" +
                "mCreditSchedule=" + mCreditSchedule +
                '}';
    }

    public CreditInformation getCreditSchedule() {
        return mCreditSchedule;
    }

    public void setCreditSchedule(CreditInformation creditSchedule) {
        mCreditSchedule = creditSchedule;
    }
}
