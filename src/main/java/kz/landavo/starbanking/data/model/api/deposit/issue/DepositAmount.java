/*
 * Holds one MinimalAmount for each of the four fixed JSON keys KZT, USD, EUR and RUB. A key
 * missing from the JSON leaves its field null, and any other currency key is ignored.
 */
package kz.landavo.starbanking.data.model.api.deposit.issue;

import com.google.gson.annotations.SerializedName;

public class DepositAmount
{
    @SerializedName("KZT")
    MinimalAmount mKZT;

    @SerializedName("USD")
    MinimalAmount mUSD;

    @SerializedName("EUR")
    MinimalAmount mEUR;

    @SerializedName("RUB")
    MinimalAmount mRUB;

    /**
     * Each getter returns the MinimalAmount instance Gson built, not a copy.
     */
    public MinimalAmount getKZT()
    {
        return mKZT;
    }

    public void setKZT( MinimalAmount KZT )
    {
        mKZT = KZT;
    }

    public MinimalAmount getUSD()
    {
        return mUSD;
    }

    public void setUSD( MinimalAmount USD )
    {
        mUSD = USD;
    }

    public MinimalAmount getEUR()
    {
        return mEUR;
    }

    public void setEUR( MinimalAmount EUR )
    {
        mEUR = EUR;
    }

    public MinimalAmount getRUB()
    {
        return mRUB;
    }

    public void setRUB( MinimalAmount RUB )
    {
        mRUB = RUB;
    }
}
