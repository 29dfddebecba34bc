/*
 * Collects a client's products into one deprecated container. It holds eight lists, one per JSON
 * key: cards, deposits, loans, current accounts, brokers, safes, cashback entries and other cards.
 * The getters return the stored lists themselves, so any change a caller makes to a returned list
 * changes this object. equals, hashCode and toString all cover the eight lists, and a null list
 * equals only null.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

@Deprecated
public class AccountInfo
{
    @SerializedName ("card")
    ArrayList<Card> mCards;

    @SerializedName ("dep")
    ArrayList<Deposit> mDeposits;

    @SerializedName ("loan")
    ArrayList<Credit> mCredits;

    /**
     * The JSON key "current" fills the list of Account objects.
     */
    @SerializedName ("current")
    ArrayList<Account> mAccounts;

    @SerializedName ("broker")
    ArrayList<Broker> mBrokers;

    @SerializedName ("safe")
    ArrayList<SafeDto> mSafes;

    /**
     * Holds the cashback entries. toString prints them under the label mBonuses, and their setter
     * is named setBonuses.
     */
    @SerializedName ("cashback")
    ArrayList<CashbackDto> mCashbacks;

    /**
     * Entries under the JSON key "other_card" are stored as mTokens and reached through getTokens
     * and setTokens.
     */
    @SerializedName ("other_card")
    ArrayList<OtherCardDto> mTokens;

    /**
     * Stores the given lists as they are, with no copying and no null checks.
     */
    public AccountInfo(ArrayList<Card> cards, ArrayList<Deposit> deposits, ArrayList<Credit> credits, ArrayList<Account> account, ArrayList<Broker> brokers, ArrayList<SafeDto> safes, ArrayList<CashbackDto> cashbacks, ArrayList<OtherCardDto> tokens)
    {
        mCards = cards;
        mDeposits = deposits;
        mCredits = credits;
        mAccounts = account;
        mBrokers = brokers;
        mSafes = safes;
        mCashbacks = cashbacks;
        mTokens = tokens;
    }

    //region Overrides
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountInfo that = (AccountInfo) o;
        // Each pair of lists is compared element by element, in order, using the equals method of
        // the element type.
        return Objects.equals(mCards, that.mCards) &&
                Objects.equals(mDeposits, that.mDeposits) &&
                Objects.equals(mCredits, that.mCredits) &&
                Objects.equals(mAccounts, that.mAccounts) &&
                Objects.equals(mBrokers, that.mBrokers) &&
                Objects.equals(mSafes, that.mSafes) &&
                Objects.equals(mCashbacks, that.mCashbacks) &&
                Objects.equals(mTokens, that.mTokens);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(mCards, mDeposits, mCredits, mAccounts, mBrokers, mSafes, mCashbacks, mTokens);
    }

    @Override
    public String toString()
    {
        return "AccountInfo{" +
                "mCards=" + mCards +
                ", mDeposits=" + mDeposits +
                ", mCredits=" + mCredits +
                ", mAccounts=" + mAccounts +
                ", mBrokers=" + mBrokers +
                ", mSafes=" + mSafes +
                ", mBonuses=" + mCashbacks +
                ", mTokens=" + mTokens +
                '}';
    }
    //endregion

    // region Getters/Setters
    public ArrayList<Card> getCards()
    {
        return mCards;
    }

    public void setCards(ArrayList<Card> cards)
    {
        mCards = cards;
    }

    public ArrayList<Deposit> getDeposits()
    {
        return mDeposits;
    }

    public void setDeposits(ArrayList<Deposit> deposits)
    {
        mDeposits = deposits;
    }

    public ArrayList<Credit> getCredits()
    {
        return mCredits;
    }

    public void setCredits(ArrayList<Credit> credits)
    {
        mCredits = credits;
    }

    public ArrayList<Account> getAccounts()
    {
        return mAccounts;
    }

    public void setAccounts(ArrayList<Account> account)
    {
        mAccounts = account;
    }

    public ArrayList<Broker> getBrokers()
    {
        return mBrokers;
    }

    public void setBrokers(ArrayList<Broker> brokers)
    {
        mBrokers = brokers;
    }

    public ArrayList<SafeDto> getSafes()
    {
        return mSafes;
    }

    public void setSafes(ArrayList<SafeDto> safes)
    {
        mSafes = safes;
    }

    public ArrayList<CashbackDto> getCashbacks()
    {
        return mCashbacks;
    }

    /**
     * Despite its name, this replaces the cashback list, which is the same field that getCashbacks
     * returns.
     */
    public void setBonuses(ArrayList<CashbackDto> cashbacks)
    {
        mCashbacks = cashbacks;
    }

    public ArrayList<OtherCardDto> getTokens()
    {
        return mTokens;
    }

    public void setTokens(ArrayList<OtherCardDto> tokens)
    {
        mTokens = tokens;
    }

    // endregion
}
