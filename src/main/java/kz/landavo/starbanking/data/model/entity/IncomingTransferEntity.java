/*
 * Mutable holder for one transfer record: integer ids and status, a transfer type, a name, start
 * and end date strings, a note, and an amount with its currency. Each value has a getter and
 * setter pair. The class defines no equals or hashCode, so two instances with the same values are
 * equal only if they are the same object. The dates stay as unparsed strings.
 */
package kz.landavo.starbanking.data.model.entity;

public class IncomingTransferEntity {
    /**
     * The int ids and status default to 0 until they are set, so a stored 0 cannot be told apart
     * from an unset value here.
     */
    private int mMsgId;
    private int mStatus;
    private int mTransactWaitId;
    private int mAccountDbId;
    private String mTransferType;
    private String mName;
    private String mDate;
    private String mEndDate;
    private String mNote;
    /**
     * The amount is a double paired with a separate currency string; nothing in this class ties
     * the two together or checks the currency.
     */
    private double mAmount;
    private String mCurrency;

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public double getAmount() {
        return mAmount;
    }

    public void setAmount(double amount) {
        mAmount = amount;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public int getAccountDbId() {
        return mAccountDbId;
    }

    public void setAccountDbId(int accountDbId) {
        mAccountDbId = accountDbId;
    }

    public int getTransactWaitId() {
        return mTransactWaitId;
    }

    public void setTransactWaitId(int transactWaitId) {
        mTransactWaitId = transactWaitId;
    }

    public int getMsgId() {
        return mMsgId;
    }

    public void setMsgId(int msgId) {
        mMsgId = msgId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getTransferType() {
        return mTransferType;
    }

    public void setTransferType(String transferType) {
        mTransferType = transferType;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
