/*
 * Holds one period's totals. The JSON amount "db" becomes cost and "cr" becomes gain, stored next
 * to the period date and a month label. equals compares all four values directly, and hashCode
 * combines the same four.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AccountTransactions
{
    @SerializedName ("db") public double cost;
    @SerializedName ("cr") public double gain;

    @SerializedName ("period") public Date period;
    @SerializedName ("month") public String month;


    // region Overrides

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AccountTransactions that = (AccountTransactions) o;

        // The amounts are compared with != and no tolerance, so they must match exactly.
        if (gain != that.gain) {
            return false;
        }
        if (cost != that.cost) {
            return false;
        }
        if (period != null ? !period.equals(that.period) : that.period != null) {
            return false;
        }
        return month != null ? month.equals(that.month) : that.month == null;

    }

    @Override
    public int hashCode()
    {
        int result;
        long temp;
        result = period != null ? period.hashCode() : 0;
        result = 31 * result + (month != null ? month.hashCode() : 0);
        // Double.doubleToLongBits turns each amount into 64 bits. These are folded into an int by
        // XOR-ing the high half with the low half before they are mixed into the result.
        temp = Double.doubleToLongBits(gain);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(cost);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    // endregion
}
