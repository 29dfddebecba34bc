/*
 * Holds the full details of one past transaction, built from a TransactionDetails response, and
 * carries them between Android components as a Parcelable. The account, amount and parameter map
 * go to RepeatTransactionEntity; everything else lives here. Parceling writes the parent's three
 * fields first, then this class's fields in a fixed order. The private Parcel constructor reads
 * them back in that same order, so any added field must sit at the same position in both.
 */
package kz.landavo.starbanking.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kz.landavo.starbanking.data.model.api.card.Transaction;
import kz.landavo.starbanking.data.model.api.payments.TransactionDetails;

public class TransactionDetailsEntity extends RepeatTransactionEntity implements Parcelable {

    private String mDate;

    @Transaction.TransactionType
    private String mType;

    private String mDesc;

    private String mProvider;

    private String mNote;

    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean mRedo;

    @Transaction.TransactionStatus
    private int mStatus;

    private boolean mIsWait;

    private String mCurrency;

    private String mAccountCr;

    private String mAccountTypeCr;

    /**
     * A long, while setTransactId accepts only an int, which is widened on assignment.
     */
    private long mTransactId;

    private String mIin;

    private String mKnp;

    private String mKbe;

    private String mNarrative;

    private String mBank;

    private String mPayService;

    /**
     * Parceled first among this class's fields, right after the parent's, although it is declared
     * last.
     */
    private String barCode;

    private String mInterbankType;

    private String mPhone;

    public TransactionDetailsEntity(TransactionDetails details) {
        // Passes the response's account, amount and params map to the parent's map-taking
        // constructor, which stores that map as given rather than building a new one.
        super(details.accountDb, details.amount, details.params);
        this.mDate = details.date;
        this.mType = details.type;
        this.mDesc = details.desc;
        this.mProvider = details.provider;
        this.mNote = details.note;
        this.mRedo = details.redo;
        this.mStatus = details.status;
        this.mCurrency = details.cur;
        this.mAccountCr = details.accountCr;
        this.mAccountTypeCr = details.accountTypeCr;
        this.mTransactId = details.transactId;
        this.mIin = details.iin;
        this.mKnp = details.knp;
        this.mKbe = details.kbe;
        this.mNarrative = details.narrative;
        this.mBank = details.bank;
        this.mPayService = details.payService;
        // Only an isWait of 1 means waiting; 0, 2 or any other number gives false.
        this.mIsWait = (details.isWait == 1);
        this.mInterbankType = details.interbankType;
        this.mPhone = details.phone;
        this.barCode = details.barCode;
    }

    private TransactionDetailsEntity(Parcel in) {
        // The parent reads the account, amount and map first. barCode is read next because
        // writeToParcel writes it right after super.writeToParcel.
        super(in);
        barCode = in.readString();
        mDate = in.readString();
        mType = in.readString();
        mDesc = in.readString();
        mProvider = in.readString();
        mNote = in.readString();
        // Booleans travel as bytes, and only 1 reads back as true, matching the 1 or 0 that
        // writeToParcel writes.
        mRedo = in.readByte() == 1;
        mStatus = in.readInt();
        mCurrency = in.readString();
        mAccountCr = in.readString();
        mAccountTypeCr = in.readString();
        mTransactId = in.readLong();
        mIin = in.readString();
        mKnp = in.readString();
        mKbe = in.readString();
        mNarrative = in.readString();
        mBank = in.readString();
        mPayService = in.readString();
        mIsWait = in.readByte() == 1;
        mInterbankType = in.readString();
        mPhone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must come first, because the Parcel constructor calls super(in) before reading this
        // class's fields, so the parent's values must lead the parcel.
        super.writeToParcel(parcel, i);
        parcel.writeString(barCode);
        parcel.writeString(mDate);
        parcel.writeString(mType);
        parcel.writeString(mDesc);
        parcel.writeString(mProvider);
        parcel.writeString(mNote);
        parcel.writeByte((byte) (mRedo ? 1 : 0));
        parcel.writeInt(mStatus);
        parcel.writeString(mCurrency);
        parcel.writeString(mAccountCr);
        parcel.writeString(mAccountTypeCr);
        parcel.writeLong(mTransactId);
        parcel.writeString(mIin);
        parcel.writeString(mKnp);
        parcel.writeString(mKbe);
        parcel.writeString(mNarrative);
        parcel.writeString(mBank);
        parcel.writeString(mPayService);
        // Written after the pay service and before the interbank type, exactly where the Parcel
        // constructor reads it.
        parcel.writeByte((byte) (mIsWait ? 1 : 0));
        parcel.writeString(mInterbankType);
        parcel.writeString(mPhone);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are placed in the parcel.
        return 0;
    }

    /**
     * Redeclared here so that unparceling through this class produces a TransactionDetailsEntity
     * with all its own fields, rather than the parent type.
     */
    public static final Creator<TransactionDetailsEntity> CREATOR = new Creator<TransactionDetailsEntity>() {
        @Override
        public TransactionDetailsEntity createFromParcel(Parcel in) {
            return new TransactionDetailsEntity(in);
        }

        @Override
        public TransactionDetailsEntity[] newArray(int size) {
            return new TransactionDetailsEntity[size];
        }
    };

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public String getProvider() {
        return mProvider;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public boolean isRedo() {
        return mRedo;
    }

    public void setRedo(boolean redo) {
        mRedo = redo;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public boolean isWait() {
        return mIsWait;
    }

    public void setWait(boolean wait) {
        mIsWait = wait;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public String getAccountCr() {
        return mAccountCr;
    }

    public void setAccountCr(String accountCr) {
        mAccountCr = accountCr;
    }

    public String getAccountTypeCr() {
        return mAccountTypeCr;
    }

    public void setAccountTypeCr(String accountTypeCr) {
        mAccountTypeCr = accountTypeCr;
    }

    public long getTransactId() {
        return mTransactId;
    }

    /**
     * Takes an int even though the field is a long. For example, setTransactId(42) stores 42L, and
     * ids beyond the int range can only come in through the constructor or the parcel.
     */
    public void setTransactId(int transactId) {
        mTransactId = transactId;
    }

    public String getIin() {
        return mIin;
    }

    public void setIin(String iin) {
        mIin = iin;
    }

    public String getKnp() {
        return mKnp;
    }

    public void setKnp(String knp) {
        mKnp = knp;
    }

    public String getKbe() {
        return mKbe;
    }

    public void setKbe(String kbe) {
        mKbe = kbe;
    }

    public String getNarrative() {
        return mNarrative;
    }

    public void setNarrative(String narrative) {
        mNarrative = narrative;
    }

    public String getBank() {
        return mBank;
    }

    public void setBank(String bank) {
        mBank = bank;
    }

    public String getPayService() {
        return mPayService;
    }

    public void setPayService(String payService) {
        mPayService = payService;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
