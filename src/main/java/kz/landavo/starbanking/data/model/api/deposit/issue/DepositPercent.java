/*
 * Holds one rate for each of the fixed keys KZT, USD, EUR and RUB as primitive doubles, so a
 * missing key reads as 0.0 and looks the same as a real zero rate.
 */
package kz.landavo.starbanking.data.model.api.deposit.issue;

import com.google.gson.annotations.SerializedName;

public class DepositPercent
{
    @SerializedName("KZT")
    double mKzt;

    @SerializedName("USD")
    double mUsd;

    @SerializedName("EUR")
    double mEur;

    @SerializedName("RUB")
    double mRub;

    public double getEur()
    {
        return mEur;
    }

    public void setEur( double eur )
    {
        mEur = eur;
    }

    public double getKzt()
    {
        return mKzt;
    }

    public void setKzt( double kzt )
    {
        mKzt = kzt;
    }

    public double getRub()
    {
        return mRub;
    }

    public void setRub( double rub )
    {
        mRub = rub;
    }

    public double getUsd()
    {
        return mUsd;
    }

    public void setUsd( double usd )
    {
        mUsd = usd;
    }
}
