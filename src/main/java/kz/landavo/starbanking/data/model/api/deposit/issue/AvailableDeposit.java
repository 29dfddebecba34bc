/*
 * Holds one deposit offer that Gson fills from JSON, each field taken from the key named in its
 * SerializedName annotation. Getters and setters hand out and store the same object references,
 * with no copying. Two methods work out values from the periods map: getMinPeriod picks the entry
 * with the smallest key, and getMaxPercent scans every period's percent map for the highest rate.
 * isRakhmet compares the product code with a fixed constant.
 */
package kz.landavo.starbanking.data.model.api.deposit.issue;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class AvailableDeposit
{
    /**
     * isRakhmet matches this product code exactly, so any other code, or a missing one, makes
     * isRakhmet false.
     */
    public static final String RAXMET_PRODUCT_CODE = "0.100.1.1.122";

    public static final int PRODUCT_LENGTH = 6;

    @SerializedName("description")
    String mDescription;

    /**
     * Maps each key of the JSON "amount" object to a MinimalAmount, and keeps the keys as the
     * strings the JSON carries.
     */
    @SerializedName("amount")
    HashMap<String, MinimalAmount> mAmount;

    @SerializedName("min_amount")
    String mMinAmount;

    @SerializedName("capitalization")
    ValueText mCapitalization;

    @SerializedName("replenishment")
    ValueText mReplenishment;

    @SerializedName("early_termination")
    ArrayList<Description> mEarlyTermination;

    @SerializedName("add")
    ArrayList<Description> mAdd;

    @SerializedName("withdrawal")
    ValueText mWithdrawal;

    @SerializedName("cards")
    ArrayList<Card> mCards;

    /**
     * Stays false when the JSON lacks the key, as do the other primitive boolean flags.
     */
    @SerializedName("with_card")
    boolean mWithCard;

    @SerializedName("currencies")
    ArrayList<String> mCurrencies;

    @SerializedName("period")
    String mPeriod;

    /**
     * Gson parses each JSON key into an Integer, and the LinkedHashMap keeps the entries in the
     * order the JSON lists them; getMinPeriod goes by key value, not by this order.
     */
    @SerializedName("periods")
    LinkedHashMap<Integer, DepositPeriod> mPeriods;

    @SerializedName("prolongation")
    ValueText mProlongation;

    @SerializedName("product_code")
    String mProductCode;

    @SerializedName("is_moneybox")
    boolean isMoneyBox;

    @SerializedName("is_interest_to_card")
    boolean isInterestToCard;

    @SerializedName("page")
    String mPage;

    /**
     * Returns the stored list itself, so changes made through it show up in this object; setCards
     * likewise keeps the caller's list rather than a copy.
     */
    public ArrayList<Card> getCards()
    {
        return mCards;
    }

    public void setCards( ArrayList<Card> cards )
    {
        mCards = cards;
    }

    /**
     * Inner class holding the card terms, with every term and fee kept as the raw JSON string and
     * no number parsing.
     */
    public class Card
    {
        @SerializedName("description")
        String mDescription;

        @SerializedName("condition")
        String mCondition;

        @SerializedName("validity")
        String mValidity;

        @SerializedName("issue_fee")
        String mIssueFee;

        @SerializedName("year_fee")
        String mYearFee;

        public String getDescription()
        {
            return mDescription;
        }

        public void setDescription( String description )
        {
            mDescription = description;
        }

        public String getCondition()
        {
            return mCondition;
        }

        public void setCondition( String condition )
        {
            mCondition = condition;
        }

        public String getValidity()
        {
            return mValidity;
        }

        public void setValidity( String validity )
        {
            mValidity = validity;
        }

        public String getIssueFee()
        {
            return mIssueFee;
        }

        public void setIssueFee( String issueFee )
        {
            mIssueFee = issueFee;
        }

        public String getYearFee()
        {
            return mYearFee;
        }

        public void setYearFee( String yearFee )
        {
            mYearFee = yearFee;
        }
    }

    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription( String description )
    {
        mDescription = description;
    }

    public String getPage()
    {
        return mPage;
    }

    public void setPage( String page )
    {
        mPage = page;
    }

    public ArrayList<String> getCurrencies()
    {
        return mCurrencies;
    }

    public void setCurrencies( ArrayList<String> currencies )
    {
        mCurrencies = currencies;
    }

    public boolean isWithCard()
    {
        return mWithCard;
    }

    public void setWithCard( boolean withCard )
    {
        mWithCard = withCard;
    }

    public String getPeriod()
    {
        return mPeriod;
    }

    public void setPeriod( String period )
    {
        mPeriod = period;
    }

    public LinkedHashMap<Integer, DepositPeriod> getPeriods()
    {
        return mPeriods;
    }

    /**
     * A linear scan finds the smallest key, whatever the map order, and returns the period stored
     * under it; for keys 12, 3 and 6 the loop settles on 3 and returns that entry. With an empty
     * map, min stays Integer.MAX_VALUE and get returns null, while a null map throws when keySet
     * is called.
     */
    public DepositPeriod getMinPeriod()
    {
        int min = Integer.MAX_VALUE;
        for ( int period : getPeriods().keySet() )
        {
            if ( period < min )
            {
                min = period;
            }
        }
        return getPeriods().get( min );
    }

    /**
     * Takes the highest rate across every period and every currency in each period, so it need not
     * belong to the period getMinPeriod returns. Periods {3: {KZT 10.5, USD 1.0}, 12: {KZT 12.0}}
     * give 12.0. Returns null when there are no periods or every percent map is empty, and needs
     * each period's percent map to be non-null.
     */
    public Double getMaxPercent()
    {
        // A boxed Double, so that null means no rate has been seen yet; the first percent met
        // always replaces it.
        Double max = null;
        for ( DepositPeriod depositPeriod : getPeriods().values() )
        {
            for ( Double percent : depositPeriod.getPercents().values() )
                if ( max == null || percent > max )
                {
                    max = percent;
                }
        }

        return max;
    }

    public void setPeriods( LinkedHashMap<Integer, DepositPeriod> periods )
    {
        mPeriods = periods;
    }

    public HashMap<String, MinimalAmount> getAmount()
    {
        return mAmount;
    }

    public void setAmount( HashMap<String, MinimalAmount> amount )
    {
        mAmount = amount;
    }

    public String getMinAmount()
    {
        return mMinAmount;
    }

    public void setMinAmount( String minAmount )
    {
        mMinAmount = minAmount;
    }

    public ValueText getCapitalization()
    {
        return mCapitalization;
    }

    public void setCapitalization( ValueText capitalization )
    {
        mCapitalization = capitalization;
    }

    public ValueText getReplenishment()
    {
        return mReplenishment;
    }

    public void setReplenishment( ValueText replenishment )
    {
        mReplenishment = replenishment;
    }

    public ValueText getWithdrawal()
    {
        return mWithdrawal;
    }

    public void setWithdrawal( ValueText withdrawal )
    {
        mWithdrawal = withdrawal;
    }

    public ValueText getProlongation()
    {
        return mProlongation;
    }

    public void setProlongation( ValueText prolongation )
    {
        mProlongation = prolongation;
    }

    public ArrayList<Description> getEarlyTermination()
    {
        return mEarlyTermination;
    }

    public void setEarlyTermination( ArrayList<Description> earlyTermination )
    {
        mEarlyTermination = earlyTermination;
    }

    public ArrayList<Description> getAdd()
    {
        return mAdd;
    }

    public void setAdd( ArrayList<Description> add )
    {
        mAdd = add;
    }

    public String getProductCode()
    {
        return mProductCode;
    }

    public void setProductCode( String productCode )
    {
        mProductCode = productCode;
    }

    /**
     * The null check comes first, so a missing product code gives false instead of throwing; the
     * match with the constant is exact and case-sensitive.
     */
    public boolean isRakhmet()
    {
        return mProductCode != null && mProductCode.equals( RAXMET_PRODUCT_CODE );
    }

    public boolean isMoneyBox()
    {
        return isMoneyBox;
    }

    public void setMoneyBox( boolean moneyBox )
    {
        isMoneyBox = moneyBox;
    }

    public boolean isInterestToCard()
    {
        return isInterestToCard;
    }

    public void setInterestToCard( boolean interestToCard )
    {
        isInterestToCard = interestToCard;
    }
}
