/*
 * Holds the "min_amount" value as a primitive int, so a missing key reads as 0.
 */
package kz.landavo.starbanking.data.model.api.deposit.issue;

import com.google.gson.annotations.SerializedName;

public class MinimalAmount
{
    @SerializedName("min_amount")
    int mMinAmount;

    public int getMinAmount()
    {
        return mMinAmount;
    }

    public void setMinAmount( int minAmount )
    {
        mMinAmount = minAmount;
    }
}
