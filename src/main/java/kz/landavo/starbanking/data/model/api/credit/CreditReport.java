/*
 * Describes one entry of a credit report list, read by Gson from the created, orgName, reportLink,
 * reportName and status keys or built through the constructor. All five fields are strings with
 * null-safe value equality, and CreditReportResponse compares its list element by element through
 * this equals.
 */
package kz.landavo.starbanking.data.model.api.credit;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CreditReport {
    @SerializedName("created")
    String mCreatedDate;
    @SerializedName("orgName")
    String mOrganizationName;
    @SerializedName("reportLink")
    String mReportLink;
    @SerializedName("reportName")
    String mReportName;
    @SerializedName("status")
    String mStatus;

    /**
     * The first parameter, createdName, is stored in mCreatedDate; the rest map one to one in
     * declaration order.
     */
    public CreditReport(String createdName, String organizationName, String reportLink, String reportName, String status) {
        mCreatedDate = createdName;
        mOrganizationName = organizationName;
        mReportLink = reportLink;
        mReportName = reportName;
        mStatus = status;
    }

    /**
     * Objects.equals treats two nulls as equal and null against a string as unequal, so entries
     * with missing keys can still be compared without a NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CreditReport that = (CreditReport) o;
        return Objects.equals(mCreatedDate, that.mCreatedDate) &&
                Objects.equals(mOrganizationName, that.mOrganizationName) &&
                Objects.equals(mReportLink, that.mReportLink) &&
                Objects.equals(mReportName, that.mReportName) &&
                Objects.equals(mStatus, that.mStatus);
    }

    /**
     * Objects.hash hashes the same five fields through an array and gives 0 for null, so equal
     * entries hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mCreatedDate, mOrganizationName, mReportLink, mReportName, mStatus);
    }

    /**
     * Wraps each value in single quotes; a null field prints as 'null', which looks the same as
     * the literal text null.
     */
    @Override
    public String toString() {
        return "CreditReport{" +
                "mCreatedDate='" + mCreatedDate + '\'' +
                ", mOrganizationName='" + mOrganizationName + '\'' +
                ", mReportLink='" + mReportLink + '\'' +
                ", mReportName='" + mReportName + '\'' +
                ", mStatus='" + mStatus + '\'' +
                '}';
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public String getOrganizationName() {
        return mOrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        mOrganizationName = organizationName;
    }

    public String getReportLink() {
        return mReportLink;
    }

    public void setReportLink(String reportLink) {
        mReportLink = reportLink;
    }

    public String getReportName() {
        return mReportName;
    }

    public void setReportName(String reportName) {
        mReportName = reportName;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
