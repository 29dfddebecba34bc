/*
 * Holds one broker account record read from JSON through Gson field annotations, on top of the
 * balance handling inherited from BaseBalanceProduct. The full constructor stores every field and
 * then calls formatName twice to cache a plain display label and a label that adds balance and
 * currency. The no-arg constructor skips that step, so both cached labels stay null until they are
 * set. Setters replace single fields and never rebuild the cached labels. equals and hashCode
 * cover the same fields, including the superclass state and both cached labels.
 */
package kz.landavo.starbanking.data.model.api.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Broker extends BaseBalanceProduct {

    @SerializedName("id")
    private int mId;

    @SerializedName("account20")
    private String mAccount;

    @SerializedName("module")
    private String mModule;

    @SerializedName("currency")
    private String mCurrency;

    @SerializedName("note")
    private String mNote;

    @SerializedName("iin")
    private String mIin;

    @SerializedName("access_level")
    private int mAccessLevel;

    private String mName;
    private String mNameWithBalance;

    public Broker() {
        super("");
    }

    public Broker(int id, String account, String module, String currency,
                  String note, String iin, int accessLevel, String balance) {
        super(balance);
        mId = id;
        mAccount = account;
        mModule = module;
        mCurrency = currency;
        mNote = note;
        mIin = iin;
        mAccessLevel = accessLevel;
        // Must run after mNote, mAccount and mCurrency are assigned, because formatName reads
        // them; the balance is already in place from super(balance).
        mName = formatName(false);
        mNameWithBalance = formatName(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Inherited state must also match by BaseBalanceProduct's own equals, so brokers with
        // identical own fields can still differ.
        if (!super.equals(o)) return false;

        Broker broker = (Broker) o;

        if (mId != broker.mId) return false;
        if (mAccessLevel != broker.mAccessLevel) return false;
        if (mAccount != null ? !mAccount.equals(broker.mAccount) : broker.mAccount != null)
            return false;
        if (mCurrency != null ? !mCurrency.equals(broker.mCurrency) : broker.mCurrency != null)
            return false;
        if (mModule != null ? !mModule.equals(broker.mModule) : broker.mModule != null)
            return false;
        if (mNote != null ? !mNote.equals(broker.mNote) : broker.mNote != null) return false;
        if (mIin != null ? !mIin.equals(broker.mIin) : broker.mIin != null) return false;
        if (mName != null ? !mName.equals(broker.mName) : broker.mName != null) return false;
        return mNameWithBalance != null ? mNameWithBalance.equals(broker.mNameWithBalance) : broker.mNameWithBalance == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step folds one field in as 31 * result + value, with null strings adding 0; for
        // example, super hash 7 and id 5 give 31 * 7 + 5 = 222 before the account is added.
        result = 31 * result + mId;
        result = 31 * result + (mAccount != null ? mAccount.hashCode() : 0);
        result = 31 * result + (mCurrency != null ? mCurrency.hashCode() : 0);
        result = 31 * result + (mModule != null ? mModule.hashCode() : 0);
        result = 31 * result + (mNote != null ? mNote.hashCode() : 0);
        result = 31 * result + (mIin != null ? mIin.hashCode() : 0);
        result = 31 * result + mAccessLevel;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mNameWithBalance != null ? mNameWithBalance.hashCode() : 0);
        return result;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public String getModule() {
        return mModule;
    }

    public void setModule(String module) {
        this.mModule = module;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        this.mNote = note;
    }

    public String getIin() {
        return mIin;
    }

    public void setIin(String iin) {
        this.mIin = iin;
    }

    public int getAccessLevel() {
        return mAccessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.mAccessLevel = accessLevel;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getNameWithBalance() {
        return mNameWithBalance;
    }

    public void setNameWithBalance(String nameWithBalance) {
        mNameWithBalance = nameWithBalance;
    }

    /**
     * Picks the note if it is non-empty, else the account, else nothing; TextUtils.isEmpty treats
     * null and an empty string alike. With balance true and a passing isFormatCorrect, it adds a
     * line break, the formatted balance, a space and the currency. For example, note Main with
     * currency KZT gives Main, a line break, the formatted balance and KZT.
     */
    public String formatName(boolean balance) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mNote)) {
            builder.append(mNote);
        } else if (!TextUtils.isEmpty(mAccount)) {
            builder.append(mAccount);
        }

        if (balance && isFormatCorrect()) {
            builder.append("\n");
            builder.append(getFormattedBalance());
            // A null currency is appended as the text null by StringBuilder.
            builder.append(" ").append(mCurrency);
        }

        return builder.toString();
    }

}
