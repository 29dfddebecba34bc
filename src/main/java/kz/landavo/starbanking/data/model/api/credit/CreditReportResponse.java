/*
 * Carries the reportList array of CreditReport entries on a Response<String> reply and builds
 * equality, hashing and printing on top of the inherited ones.
 */
package kz.landavo.starbanking.data.model.api.credit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

import kz.landavo.starbanking.repository.remote.Response;

public class CreditReportResponse extends Response<String> {

    /**
     * Stays null when reportList is missing, so callers must check it before iterating.
     */
    @SerializedName("reportList")
    ArrayList<CreditReport> mCreditReport;

    /**
     * List equality depends on order and calls CreditReport.equals on each pair, but only after
     * the inherited Response parts match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CreditReportResponse that = (CreditReportResponse) o;
        return Objects.equals(mCreditReport, that.mCreditReport);
    }

    /**
     * Combines the Response hash and the list hash through Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mCreditReport);
    }

    @Override
    public String toString() {
        return "CreditReportResponse{" +
                "mCreditReport=" + mCreditReport +
                '}';
    }

    public ArrayList<CreditReport> getCreditReport() {
        return mCreditReport;
    }

    public void setCreditReport(ArrayList<CreditReport> creditReport) {
        mCreditReport = creditReport;
    }
}
