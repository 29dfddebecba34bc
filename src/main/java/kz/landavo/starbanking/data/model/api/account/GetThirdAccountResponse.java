/*
 * Carries the details of an account: the account and its currency, a name with the value mIin and
 * a resident value, a second name and resident value from the own_ keys, and two int codes. Gson
 * fills the first seven fields from their annotated keys. equals and hashCode include Response's
 * state and all nine fields. They use Objects.equals and Objects.hash, so null strings need no
 * separate checks.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kz.landavo.starbanking.repository.remote.Response;

public class GetThirdAccountResponse extends Response {
    @SerializedName("account")
    String mAccount;
    @SerializedName("account_currency")
    String mCurrency;
    @SerializedName("name")
    String mName;
    @SerializedName("iin")
    String mIin;
    @SerializedName("resident")
    int mResident;
    @SerializedName("own_resident")
    int mOwnResident;
    @SerializedName("own_name")
    String mOwnName;
    int taxPayerType;
    int typePP;

    /**
     * Passes the success flag and error value to Response and stores the other nine arguments
     * unchanged; both resident values are ints, so any code given is kept as it is.
     */
    public GetThirdAccountResponse(boolean isSuccess, Object errorMessage, String account, String currency, String name,
                                   String iin, int resident, int ownResident, String ownName, int taxPayerType, int typePP) {
        super(isSuccess, errorMessage);

        this.mAccount = account;
        this.mCurrency = currency;
        this.mName = name;
        this.mIin = iin;
        this.mResident = resident;
        this.mOwnResident = ownResident;
        this.mOwnName = ownName;
        this.taxPayerType = taxPayerType;
        this.typePP = typePP;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String mAccount) {
        this.mAccount = mAccount;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getIin() {
        return mIin;
    }

    public void setIin(String mIin) {
        this.mIin = mIin;
    }

    public int getResident() {
        return mResident;
    }

    public void setResident(int mResident) {
        this.mResident = mResident;
    }

    public int getOwnResident() {
        return mOwnResident;
    }

    public void setOwnResident(int mOwnResident) {
        this.mOwnResident = mOwnResident;
    }

    public String getOwnName() {
        return mOwnName;
    }

    public void setOwnName(String mOwnName) {
        this.mOwnName = mOwnName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        GetThirdAccountResponse response = (GetThirdAccountResponse) o;
        // Compares the four ints first, then the five strings with Objects.equals, which counts
        // two nulls as equal.
        return mResident == response.mResident &&
                mOwnResident == response.mOwnResident &&
                taxPayerType == response.taxPayerType &&
                typePP == response.typePP &&
                Objects.equals(mAccount, response.mAccount) &&
                Objects.equals(mCurrency, response.mCurrency) &&
                Objects.equals(mName, response.mName) &&
                Objects.equals(mIin, response.mIin) &&
                Objects.equals(mOwnName, response.mOwnName);
    }

    @Override
    public int hashCode() {
        // Objects.hash puts super.hashCode() into one array with the nine fields, boxing the ints
        // and hashing nulls as 0, so it covers the same fields that equals compares.
        return Objects.hash(super.hashCode(), mAccount, mCurrency, mName, mIin, mResident, mOwnResident, mOwnName, taxPayerType, typePP);
    }

    @Override
    public String toString() {
        return "GetThirdAccountResponse{" +
                "mAccount='" + mAccount + '\'' +
                ", mCurrency='" + mCurrency + '\'' +
                ", mName='" + mName + '\'' +
                ", mIin='" + mIin + '\'' +
                ", mResident=" + mResident +
                ", mOwnResident=" + mOwnResident +
                ", mOwnName='" + mOwnName + '\'' +
                ", taxPayerType=" + taxPayerType +
                ", typePP=" + typePP +
                '}';
    }
}
