package kz.landavo.starbanking.data.model.api.deposit.issue;

import com.google.gson.annotations.SerializedName;

/**
 * One condition of a deposit product (capitalization, replenishment, withdrawal, prolongation);
 * value holds it as text, e.g. "1" or "true".
 */
public class ValueText
{
    @SerializedName("value")
    String mValue;

    public String getValue()
    {
        return mValue;
    }
}
