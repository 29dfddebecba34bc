/*
 * Carries a credit's balance, payment, overdue and penalty figures as Gson reads them from the
 * cr_* JSON keys, exposed through plain getters and setters. Fields are package-private primitives
 * except the currency and next-date strings, so a missing numeric key reads as 0 or 0.0 and only
 * those two strings can be null. CreditInformationResponse holds one instance under its result key
 * and includes it in its own equals and hashCode.
 */
package kz.landavo.starbanking.data.model.api.credit;

import com.google.gson.annotations.SerializedName;

public class CreditInformation {
    @SerializedName("cr_bal")
    double mCreditBalance;
    @SerializedName("cr_int_pay")
    double mCreditIntPay;
    @SerializedName("cr_exp_pd")
    double mCreditExpDebt;
    @SerializedName("cr_exp_in")
    double mCreditExpIn;
    @SerializedName("cr_exppd_pen")
    double mCreditExpDebtPen;
    /**
     * This date and cr_exp_in_date are held as int, while cr_next_date is a String, so Gson reads
     * these two from JSON numbers.
     */
    @SerializedName("cr_exp_pd_date")
    int mCreditExpDebtPenDate;
    @SerializedName("cr_expi_pen")
    double mCreditExpPen;
    @SerializedName("cr_exp_in_date")
    int mCreditExpPenDate;
    @SerializedName("cr_val")
    String mCreditCurrency;
    @SerializedName("cr_next_pay")
    double mCreditNextPay;
    @SerializedName("cr_next_date")
    String mCreditNextDate;

    /**
     * Compares the doubles with ==, under which 0.0 equals -0.0 and NaN never equals NaN. An
     * instance holding NaN therefore equals itself only through the this == o shortcut. The two
     * strings are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreditInformation that = (CreditInformation) o;

        if (mCreditBalance != that.mCreditBalance) return false;
        if (mCreditIntPay != that.mCreditIntPay) return false;
        if (mCreditExpDebt != that.mCreditExpDebt) return false;
        if (mCreditExpIn != that.mCreditExpIn) return false;
        if (mCreditExpDebtPen != that.mCreditExpDebtPen) return false;
        if (mCreditExpPen != that.mCreditExpPen) return false;
        if (mCreditExpDebtPenDate != that.mCreditExpDebtPenDate) return false;
        if (mCreditExpPenDate != that.mCreditExpPenDate) return false;
        if (mCreditNextPay != that.mCreditNextPay) return false;
        if (mCreditCurrency != null ? !mCreditCurrency.equals(that.mCreditCurrency) : that.mCreditCurrency != null)
            return false;
        return mCreditNextDate != null ? mCreditNextDate.equals(that.mCreditNextDate) : that.mCreditNextDate == null;
    }

    /**
     * Six doubles go through the bit-pattern fold and the two int dates are added as they are.
     * cr_next_pay is cast to int, which truncates toward zero, so 1234.56 contributes 1234, the
     * same as 1234.99.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(mCreditBalance);
        // The first value seeds result directly instead of being multiplied onto a starting
        // constant.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mCreditIntPay);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mCreditExpDebt);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mCreditExpIn);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mCreditExpDebtPen);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mCreditExpPen);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mCreditCurrency != null ? mCreditCurrency.hashCode() : 0);
        result = 31 * result + mCreditExpDebtPenDate;
        result = 31 * result + mCreditExpPenDate;
        result = 31 * result + (int) mCreditNextPay;
        result = 31 * result + (mCreditNextDate != null ? mCreditNextDate.hashCode() : 0);
        return result;
    }

    /**
     * The accessors read and write fields with no checks or conversion; setters accept any value,
     * including negatives and NaN.
     */
    public double getCreditBalance() {
        return mCreditBalance;
    }

    public void setCreditBalance(double creditBalance) {
        mCreditBalance = creditBalance;
    }

    public double getCreditIntPay() {
        return mCreditIntPay;
    }

    public void setCreditIntPay(double creditIntPay) {
        mCreditIntPay = creditIntPay;
    }

    public double getCreditExpDebt() {
        return mCreditExpDebt;
    }

    public void setCreditExpDebt(double creditExpDebt) {
        mCreditExpDebt = creditExpDebt;
    }

    public double getCreditExpIn() {
        return mCreditExpIn;
    }

    public void setCreditExpIn(double creditExpIn) {
        mCreditExpIn = creditExpIn;
    }

    public double getCreditExpDebtPen() {
        return mCreditExpDebtPen;
    }

    public void setCreditExpDebtPen(double creditExpDebtPen) {
        mCreditExpDebtPen = creditExpDebtPen;
    }

    public double getCreditExpPen() {
        return mCreditExpPen;
    }

    public void setCreditExpPen(double creditExpPen) {
        mCreditExpPen = creditExpPen;
    }

    /**
     * Returns null when cr_val was absent or null in the JSON.
     */
    public String getCreditCurrency() {
        return mCreditCurrency;
    }

    public void setCreditCurrency(String creditCurrency) {
        mCreditCurrency = creditCurrency;
    }

    public int getCreditExpDebtPenDate() {
        return mCreditExpDebtPenDate;
    }

    public void setCreditExpDebtPenDate(int creditExpDebtPenDate) {
        mCreditExpDebtPenDate = creditExpDebtPenDate;
    }

    public int getCreditExpPenDate() {
        return mCreditExpPenDate;
    }

    public void setCreditExpPenDate(int creditExpPenDate) {
        mCreditExpPenDate = creditExpPenDate;
    }

    public double getCreditNextPay() {
        return mCreditNextPay;
    }

    public void setCreditNextPay(double creditNextPay) {
        mCreditNextPay = creditNextPay;
    }

    /**
     * Returns null when cr_next_date was absent or null in the JSON.
     */
    public String getCreditNextDate() {
        return mCreditNextDate;
    }

    public void setCreditNextDate(String creditNextDate) {
        mCreditNextDate = creditNextDate;
    }
}
