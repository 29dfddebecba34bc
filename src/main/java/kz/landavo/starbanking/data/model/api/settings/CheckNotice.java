/*
 * Holds the sms, email, push and stmt flags of a reply on top of the Response base. Equality and
 * hashing cover all four flags plus the base state.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class CheckNotice extends Response {

    @SerializedName("sms")
    boolean mSms;

    @SerializedName("email")
    boolean mEmail;

    @SerializedName("push")
    boolean mPush;

    /**
     * Boxed unlike the other three, so it can stay null when the reply omits it, whereas the
     * primitive flags then read false.
     */
    @SerializedName("stmt")
    Boolean mStmt;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CheckNotice that = (CheckNotice) o;

        if (mSms != that.mSms) return false;
        if (mEmail != that.mEmail) return false;
        if (mPush != that.mPush) return false;
        // A null mStmt equals only another null, so an omitted stmt differs from an explicit
        // false.
        return mStmt != null ? mStmt.equals(that.mStmt) : that.mStmt == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each flag adds 1 or 0 in its place; with base hash h, sms true, email false, push true
        // and stmt null, the result is ((((h*31+1)*31)*31+1)*31).
        result = 31 * result + (mSms ? 1 : 0);
        result = 31 * result + (mEmail ? 1 : 0);
        result = 31 * result + (mPush ? 1 : 0);
        result = 31 * result + (mStmt != null ? mStmt.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckNotice{" +
                "mSms=" + mSms +
                ", email=" + mEmail +
                ", mPush=" + mPush +
                ", mStmt=" + mStmt +
                '}';
    }

    public boolean isSms() {
        return mSms;
    }

    public void setSms(boolean sms) {
        mSms = sms;
    }

    public boolean isEmail() {
        return mEmail;
    }

    public void setEmail(boolean email) {
        mEmail = email;
    }

    public boolean isPush() {
        return mPush;
    }

    public void setPush(boolean push) {
        mPush = push;
    }

    public Boolean getStmt() {
        return mStmt;
    }

    public void setStmt(Boolean stmt) {
        mStmt = stmt;
    }
}
