/*
 * Carries a balance reply: a success flag and error value handed to Response, plus the balance as
 * text, a numeric value and a currency code that Gson reads from the keys balance, number and
 * currency. equals and hashCode include the Response state, so two replies match only if the base
 * fields and all three values agree.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetBalanceResponse extends Response {
    @SerializedName("balance")
    String mBalance;

    @SerializedName("number")
    double mNumber;

    @SerializedName("currency")
    String mCurrency;

    /**
     * The error argument is typed Object and goes straight to Response; this class does not read
     * it.
     */
    public GetBalanceResponse(boolean isSuccess, Object errorMesage, String balance, double number, String currency) {
        super(isSuccess, errorMesage);

        this.mBalance = balance;
        this.mNumber = number;
        this.mCurrency = currency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetBalanceResponse response = (GetBalanceResponse) o;

        // Double.compare makes NaN equal to NaN, which agrees with the doubleToLongBits hash
        // below.
        if (Double.compare(response.mNumber, mNumber) != 0) return false;
        if (mBalance != null ? !mBalance.equals(response.mBalance) : response.mBalance != null)
            return false;
        return mCurrency != null ? mCurrency.equals(response.mCurrency) : response.mCurrency == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mBalance != null ? mBalance.hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(mNumber);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mCurrency != null ? mCurrency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetBalanceResponse{" +
                "mBalance='" + mBalance + '\'' +
                ", mNumber=" + mNumber +
                ", mCurrency='" + mCurrency + '\'' +
                '}';
    }

    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String mBalance) {
        this.mBalance = mBalance;
    }

    public double getNumber() {
        return mNumber;
    }

    public void setNumber(double mNumber) {
        this.mNumber = mNumber;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }
}
