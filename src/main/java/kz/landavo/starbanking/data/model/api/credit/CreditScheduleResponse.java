/*
 * Carries the result array as a list of CreditSchedule on a Response<String> reply, with equality,
 * hashing and printing built on the inherited ones.
 */
package kz.landavo.starbanking.data.model.api.credit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class CreditScheduleResponse extends Response<String> {

    /**
     * Null when result is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("result")
    ArrayList<CreditSchedule> mCreditSchedule;

    /**
     * Requires super.equals and then an equal list, meaning the same length and equal elements in
     * the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CreditScheduleResponse that = (CreditScheduleResponse) o;

        return mCreditSchedule != null ? mCreditSchedule.equals(that.mCreditSchedule) : that.mCreditSchedule == null;
    }

    /**
     * Folds the list hash into the Response hash with 31, using 0 for a null list.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mCreditSchedule != null ? mCreditSchedule.hashCode() : 0);
        return result;
    }

    /**
     * Prints the list only, without the inherited fields.
     */
    @Override
    public String toString() {
        return "CreditScheduleResponse{" +
                "mCreditSchedule=" + mCreditSchedule +
                '}';
    }

    public ArrayList<CreditSchedule> getCreditSchedule() {
        return mCreditSchedule;
    }

    public void setCreditSchedule(ArrayList<CreditSchedule> creditSchedule) {
        mCreditSchedule = creditSchedule;
    }
}
