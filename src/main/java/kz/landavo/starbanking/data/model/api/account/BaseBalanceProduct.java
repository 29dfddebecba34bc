/*
 * Keeps a product's raw balance string together with a display form made by
 * TextHelper.getBalanceString. The constructor and setBalance run the same steps: try to format,
 * and on NumberFormatException keep the raw string as the display form and clear isFormatCorrect.
 * Account reads isFormatCorrect to decide whether its label shows the balance. equals and hashCode
 * use all three fields and require the exact same runtime class.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.util.TextHelper;

public class BaseBalanceProduct
{
    @SerializedName ("balance")
    private String balance;
    private String formattedBalance;
    private boolean isFormatCorrect;

    public BaseBalanceProduct(String balance)
    {
        this.balance = balance;
        try
        {
            // Only NumberFormatException is caught, so any other exception from the helper
            // propagates out of the constructor. Example: when the helper rejects some input
            // "abc", formattedBalance holds "abc" and isFormatCorrect is false.
            this.formattedBalance = TextHelper.getBalanceString(balance);
            this.isFormatCorrect = true;
        }
        catch (NumberFormatException e)
        {
            this.formattedBalance = balance;
            this.isFormatCorrect = false;
        }

    }

    //region Overrides
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final BaseBalanceProduct that = (BaseBalanceProduct) o;

        if (isFormatCorrect != that.isFormatCorrect) {
            return false;
        }
        if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
            return false;
        }
        return formattedBalance != null ? formattedBalance.equals(that.formattedBalance) : that.formattedBalance == null;

    }

    @Override
    public int hashCode() {
        int result = balance != null ? balance.hashCode() : 0;
        result = 31 * result + (formattedBalance != null ? formattedBalance.hashCode() : 0);
        result = 31 * result + (isFormatCorrect ? 1 : 0);
        return result;
    }
    //endregion

    // region Getters/Setters
    public String getBalance()
    {
        return balance;
    }

    /**
     * Repeats the constructor's formatting, so the display form and the flag always follow a new
     * raw balance set through this method.
     */
    public void setBalance(String balance)
    {
        this.balance = balance;
        try
        {
            this.formattedBalance = TextHelper.getBalanceString(balance);
            this.isFormatCorrect = true;
        }
        catch (NumberFormatException e)
        {
            this.formattedBalance = balance;
            this.isFormatCorrect = false;
        }
    }

    public String getFormattedBalance()
    {
        return formattedBalance;
    }

    /**
     * Replaces only the display form; balance and isFormatCorrect are not derived again. The three
     * fields can disagree until setBalance is called again.
     */
    public void setFormattedBalance(String formattedBalance)
    {
        this.formattedBalance = formattedBalance;
    }

    public boolean isFormatCorrect()
    {
        return isFormatCorrect;
    }

    public void setFormatCorrect(boolean formatCorrect)
    {
        isFormatCorrect = formatCorrect;
    }

    // endregion
}
