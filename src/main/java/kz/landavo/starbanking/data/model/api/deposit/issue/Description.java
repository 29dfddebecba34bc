/*
 * Wraps a single "description" string from JSON, used for the early termination and add lists of
 * AvailableDeposit.
 */
package kz.landavo.starbanking.data.model.api.deposit.issue;

import com.google.gson.annotations.SerializedName;

public class Description
{
    @SerializedName("description")
    String mDescription;

    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription( String description )
    {
        mDescription = description;
    }
}
