/*
 * Describes one deposit term: a type string, a value kept as a String, and maps of percent and
 * effective percent keyed by the JSON keys. AvailableDeposit.getMaxPercent reads the percent map
 * of each period, so that map must not be null there.
 */
package kz.landavo.starbanking.data.model.api.deposit.issue;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DepositPeriod
{
    /**
     * Codes a caller can compare with getType(); this class never checks mType against them
     * itself.
     */
    public static final String TYPE_DAY = "D";
    public static final String TYPE_MONTH = "M";

    @SerializedName("type")
    String mType;

    @SerializedName("value")
    String mValue;

    @SerializedName("percent")
    HashMap<String, Double> mPercents;

    @SerializedName("effectivePercent")
    HashMap<String, Double> mEffectivePercents;

    public String getType()
    {
        return mType;
    }

    public void setType( String type )
    {
        mType = type;
    }

    public String getValue()
    {
        return mValue;
    }

    public void setValue( String value )
    {
        mValue = value;
    }

    public HashMap<String, Double> getPercents()
    {
        return mPercents;
    }

    public void setPercents( HashMap<String, Double> percents )
    {
        mPercents = percents;
    }

    public HashMap<String, Double> getEffectivePercents()
    {
        return mEffectivePercents;
    }

    public void setEffectivePercents( HashMap<String, Double> effectivePercents )
    {
        mEffectivePercents = effectivePercents;
    }
}
