/*
 * Describes one blocked card amount as Gson fills it from JSON. It records where and when the
 * transaction happened, its details, amount and currency, and the amount held against the account
 * in the account currency. Every value, amounts and date included, is kept as a String exactly as
 * received, so no parsing or arithmetic happens here. equals and hashCode cover all eight fields,
 * so two entries match only when each field is equal or both are null.
 */
package kz.landavo.starbanking.data.model.api.card;

import com.google.gson.annotations.SerializedName;

public class BlockAmount {

    @SerializedName("trans_country")
    String transactionCountry;

    @SerializedName("trans_city")
    String transactionCity;

    @SerializedName("trans_details")
    String transactionDetails;

    /**
     * Text, not a number: "10.0" and "10" are unequal here, so parse before comparing or summing.
     */
    @SerializedName("trans_amount")
    String transactionAmount;

    @SerializedName("trans_curr")
    String transactionCurrency;

    /**
     * Also a String; it may be in a currency other than transactionAmount, which is why
     * accountCurrency is kept alongside it.
     */
    @SerializedName("blocked_amount")
    String blockedAmount;

    @SerializedName("acc_curr")
    String accountCurrency;

    /**
     * Uses getClass, so an instance of a subclass never equals a plain BlockAmount. Each field is
     * checked null-safely, in the same order hashCode uses. transactionDate is checked first even
     * though it is declared further down.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BlockAmount that = (BlockAmount) o;

        if (transactionDate != null ? !transactionDate.equals(that.transactionDate) : that.transactionDate != null)
            return false;
        if (blockedAmount != null ? !blockedAmount.equals(that.blockedAmount) : that.blockedAmount != null)
            return false;
        if (transactionCountry != null ? !transactionCountry.equals(that.transactionCountry) : that.transactionCountry != null)
            return false;
        if (transactionCity != null ? !transactionCity.equals(that.transactionCity) : that.transactionCity != null)
            return false;
        if (transactionDetails != null ? !transactionDetails.equals(that.transactionDetails) : that.transactionDetails != null)
            return false;
        if (transactionAmount != null ? !transactionAmount.equals(that.transactionAmount) : that.transactionAmount != null)
            return false;
        if (transactionCurrency != null ? !transactionCurrency.equals(that.transactionCurrency) : that.transactionCurrency != null)
            return false;
        return accountCurrency != null ? accountCurrency.equals(that.accountCurrency) : that.accountCurrency == null;
    }

    @Override
    public int hashCode() {
        // Classic 31-multiplier hash over the same eight fields as equals, with 0 for null. An
        // entry whose fields are all null hashes to 0.
        int result = transactionDate != null ? transactionDate.hashCode() : 0;
        result = 31 * result + (blockedAmount != null ? blockedAmount.hashCode() : 0);
        result = 31 * result + (transactionCountry != null ? transactionCountry.hashCode() : 0);
        result = 31 * result + (transactionCity != null ? transactionCity.hashCode() : 0);
        result = 31 * result + (transactionDetails != null ? transactionDetails.hashCode() : 0);
        result = 31 * result + (transactionAmount != null ? transactionAmount.hashCode() : 0);
        result = 31 * result + (transactionCurrency != null ? transactionCurrency.hashCode() : 0);
        result = 31 * result + (accountCurrency != null ? accountCurrency.hashCode() : 0);
        return result;
    }

    /**
     * Declared after the methods, yet still part of equals, hashCode and the Gson mapping like the
     * other fields.
     */
    @SerializedName("trans_date")
    String transactionDate;

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getBlockedAmount() {
        return blockedAmount;
    }

    public void setBlockedAmount(String blockedAmount) {
        this.blockedAmount = blockedAmount;
    }

    public String getTransactionCountry() {
        return transactionCountry;
    }

    public void setTransactionCountry(String transactionCountry) {
        this.transactionCountry = transactionCountry;
    }

    public String getTransactionCity() {
        return transactionCity;
    }

    public void setTransactionCity(String transactionCity) {
        this.transactionCity = transactionCity;
    }

    public String getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(String transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

}
