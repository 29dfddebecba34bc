/*
 * Holds one card spending limit as Gson reads it. It stores the limit's type and group,
 * description and currency, validity dates as strings, and five amounts as doubles. The accessors
 * are plain get/set pairs. equals compares every field exactly and hashCode folds them into one
 * int, and toString prints them all.
 */
package kz.landavo.starbanking.data.model.api.card;

import com.google.gson.annotations.SerializedName;

public class CardLimit {

    /**
     * interface for LimitType
     */
    public @interface LimitType {
        /**
         * The three limit type strings; this class never checks mLimitType against them, so any
         * text from the server is kept as is.
         */
        String ATM = "ATM";
        String POS = "POS";
        String INET = "INET";
    }

    @SerializedName("limit_type")
    String mLimitType;
    @SerializedName("limit_group")
    String mLimitGroup;
    @SerializedName("description")
    String mDescription;
    @SerializedName("currency")
    String mCurrency;
    /**
     * Dates stay as received text; nothing here parses or orders them.
     */
    @SerializedName("fromdate")
    String mFromdate;
    @SerializedName("todate")
    String mTodate;
    /**
     * A missing JSON key leaves these doubles at 0.0, so zero cannot tell an absent amount from a
     * real zero.
     */
    @SerializedName("amount")
    double mAmount;
    @SerializedName("amount_base")
    double mBaseAmount;
    @SerializedName("amount_now")
    double mCurrentAmount;
    @SerializedName("amount_rest")
    double mRestAmount;
    @SerializedName("amount_max")
    double mMaxAmount;

    public String getLimitType() {
        return mLimitType;
    }

    public void setLimitType(String limitType) {
        mLimitType = limitType;
    }

    public String getLimitGroup() {
        return mLimitGroup;
    }

    public void setLimitGroup(String limitGroup) {
        mLimitGroup = limitGroup;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public String getFromdate() {
        return mFromdate;
    }

    public void setFromdate(String fromdate) {
        mFromdate = fromdate;
    }

    public String getTodate() {
        return mTodate;
    }

    public void setTodate(String todate) {
        mTodate = todate;
    }

    public double getAmount() {
        return mAmount;
    }

    public void setAmount(double amount) {
        mAmount = amount;
    }

    public double getBaseAmount() {
        return mBaseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        mBaseAmount = baseAmount;
    }

    public double getCurrentAmount() {
        return mCurrentAmount;
    }

    public void setCurrentAmount(double currentAmount) {
        mCurrentAmount = currentAmount;
    }

    public double getRestAmount() {
        return mRestAmount;
    }

    public void setRestAmount(double restAmount) {
        mRestAmount = restAmount;
    }

    public double getMaxAmount() {
        return mMaxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        mMaxAmount = maxAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CardLimit cardLimit = (CardLimit) o;

        // Amounts use exact double equality, so 100.0 and 100.00000001 differ. The strings that
        // follow are compared null-safely.
        if (mAmount != cardLimit.mAmount) return false;
        if (mBaseAmount != cardLimit.mBaseAmount) return false;
        if (mCurrentAmount != cardLimit.mCurrentAmount) return false;
        if (mRestAmount != cardLimit.mRestAmount) return false;
        if (mMaxAmount != cardLimit.mMaxAmount) return false;
        if (mLimitType != null ? !mLimitType.equals(cardLimit.mLimitType) : cardLimit.mLimitType != null)
            return false;
        if (mLimitGroup != null ? !mLimitGroup.equals(cardLimit.mLimitGroup) : cardLimit.mLimitGroup != null)
            return false;
        if (mDescription != null ? !mDescription.equals(cardLimit.mDescription) : cardLimit.mDescription != null)
            return false;
        if (mCurrency != null ? !mCurrency.equals(cardLimit.mCurrency) : cardLimit.mCurrency != null)
            return false;
        if (mFromdate != null ? !mFromdate.equals(cardLimit.mFromdate) : cardLimit.mFromdate != null)
            return false;
        return mTodate != null ? mTodate.equals(cardLimit.mTodate) : cardLimit.mTodate == null;
    }

    @Override
    public int hashCode() {
        int result;
        // Strings go first, with 0 for null, then the amounts. The order need not match equals;
        // only the set of fields must.
        result = mLimitType != null ? mLimitType.hashCode() : 0;
        result = 31 * result + (mLimitGroup != null ? mLimitGroup.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mCurrency != null ? mCurrency.hashCode() : 0);
        result = 31 * result + (mFromdate != null ? mFromdate.hashCode() : 0);
        result = 31 * result + (mTodate != null ? mTodate.hashCode() : 0);
        // Each amount is truncated to int before mixing, so 12.7 and 12.2 both contribute 12.
        // Limits that differ only in fractions therefore collide, but equal limits still hash
        // alike.
        result = 31 * result + (int) mAmount;
        result = 31 * result + (int) mBaseAmount;
        result = 31 * result + (int) mCurrentAmount;
        result = 31 * result + (int) mRestAmount;
        result = 31 * result + (int) mMaxAmount;
        return result;
    }

    @Override
    public String toString() {
        // Prints every field under its Java name rather than its JSON key.
        return "CardLimit{" +
                "mLimitType='" + mLimitType + '\'' +
                ", mLimitGroup='" + mLimitGroup + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mCurrency='" + mCurrency + '\'' +
                ", mFromdate='" + mFromdate + '\'' +
                ", mTodate='" + mTodate + '\'' +
                ", mAmount=" + mAmount +
                ", mBaseAmount=" + mBaseAmount +
                ", mCurrentAmount=" + mCurrentAmount +
                ", mRestAmount=" + mRestAmount +
                ", mMaxAmount=" + mMaxAmount +
                '}';
    }
}
