/*
 * Models a bank account whose JSON keys map to fields through Gson annotations, with the balance
 * parsing handled by BaseBalanceProduct. The full constructor stores every field and then builds
 * two display labels, mName and mNameWithBalance, by calling formatName. formatName reads the
 * note, product, account number and currency, plus the superclass's formatted balance and parse
 * flag. The no-arg constructor never calls formatName, and no setter recomputes the labels, so
 * they change only through setName and setNameWithBalance. equals and hashCode cover every field,
 * including the derived labels and the superclass balance state.
 */
package kz.landavo.starbanking.data.model.api.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Account extends BaseBalanceProduct
{
    @SerializedName ("id")
    private int mId;

    @SerializedName ("type")
    private String mType;

    @SerializedName ("account20")
    private String mAccount;

    @SerializedName ("product")
    private String mProduct;

    @SerializedName ("note")
    private String mNote;

    @SerializedName ("acc_status")
    private String mAccountStatus;

    @SerializedName ("module")
    private String mModule;

    @SerializedName ("currency")
    private String mCurrency;

    @SerializedName ("access_level")
    private int mAccessLevel;

    @SerializedName ("for_credit")
    private String mForCredit;

    @SerializedName ("blocked")
    private String mBlocked;

    @SerializedName ("accPTPSum")
    private int mAccPTPSum;

    @SerializedName ("open_date")
    private String mOpenDate;

    private String mName;

    private String mNameWithBalance;

    @SerializedName ("direct_credit")
    private boolean mDirectCredit;

    @SerializedName ("visible")
    private boolean mVisible;

    public boolean allowDb;

    public boolean allowCr;

    /**
     * Passes an empty balance string to the superclass. Every other field keeps its Java default
     * (null, 0 or false) until it is set later, and that includes mName and mNameWithBalance.
     */
    public Account()
    {
        super("");
    }

    public Account(int ID, String type, String account, String product, String note, String accountStatus, String module, String currency, int accessLevel, String forCredit, String balance, String blocked, int accPTPSum, String openDate, boolean directCredit, boolean visible, boolean allowDB, boolean allowCR)
    {
        // super(balance) runs first, so formattedBalance and isFormatCorrect are ready before
        // formatName reads them a few lines below.
        super(balance);
        mId = ID;
        mType = type;
        mAccount = account;
        mProduct = product;
        mNote = note;
        mAccountStatus = accountStatus;
        mModule = module;
        mCurrency = currency;
        mAccessLevel = accessLevel;
        mForCredit = forCredit;
        mBlocked = blocked;
        mAccPTPSum = accPTPSum;
        mOpenDate = openDate;
        // formatName reads mNote, mProduct, mAccount and mCurrency, so these two calls must stay
        // after those assignments. If they ran earlier they would see null values and the labels
        // would lose their name part.
        mName = formatName(false);
        mNameWithBalance = formatName(true);
        mDirectCredit = directCredit;
        mVisible = visible;

        allowDb = allowDB;
        allowCr = allowCR;
    }

    // region Overrides

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Requires super.equals as well. Two accounts with identical fields here but a different
        // raw balance, formatted balance or parse outcome are therefore unequal.
        if (!super.equals(o)) return false;

        Account account = (Account) o;
        // The comparison includes the derived labels, so two accounts built from the same source
        // fields differ once one label is replaced through setName or setNameWithBalance.
        return mId == account.mId &&
                mAccessLevel == account.mAccessLevel &&
                mAccPTPSum == account.mAccPTPSum &&
                mDirectCredit == account.mDirectCredit &&
                Objects.equals(mType, account.mType) &&
                Objects.equals(mAccount, account.mAccount) &&
                Objects.equals(mProduct, account.mProduct) &&
                Objects.equals(mNote, account.mNote) &&
                Objects.equals(mAccountStatus, account.mAccountStatus) &&
                Objects.equals(mModule, account.mModule) &&
                Objects.equals(mCurrency, account.mCurrency) &&
                Objects.equals(mForCredit, account.mForCredit) &&
                Objects.equals(mBlocked, account.mBlocked) &&
                Objects.equals(mOpenDate, account.mOpenDate) &&
                Objects.equals(mName, account.mName) &&
                Objects.equals(mNameWithBalance, account.mNameWithBalance) &&
                Objects.equals(allowDb, account.allowDb) &&
                Objects.equals(allowCr, account.allowCr) &&
                Objects.equals(mVisible, account.mVisible);
    }

    @Override
    public int hashCode()
    {
        // Hashes every field that equals compares, plus the superclass hash, so equal accounts
        // hash alike. mVisible is turned into 1 or 0 before it is hashed.
        return Objects.hash(super.hashCode(), mId, mType, mAccount, mProduct, mNote, mAccountStatus, mModule, mCurrency, mAccessLevel, mForCredit, mBlocked, mAccPTPSum, mOpenDate, mDirectCredit, mName, mNameWithBalance, allowDb, allowCr, mVisible ? 1 : 0);
    }

    @Override
    public String toString()
    {
        return "Account{" +
                "mId=" + mId +
                ", mType='" + mType + '\'' +
                ", mAccount='" + mAccount + '\'' +
                ", mProduct='" + mProduct + '\'' +
                ", mNote='" + mNote + '\'' +
                ", mAccountStatus='" + mAccountStatus + '\'' +
                ", mModule='" + mModule + '\'' +
                ", mCurrency='" + mCurrency + '\'' +
                ", mAccessLevel=" + mAccessLevel +
                ", mForCredit='" + mForCredit + '\'' +
                ", mBlocked='" + mBlocked + '\'' +
                ", mAccPTPSum=" + mAccPTPSum +
                ", mOpenDate='" + mOpenDate + '\'' +
                ", mDirectCredit=" + mDirectCredit +
                ", mName='" + mName + '\'' +
                ", mNameWithBalance='" + mNameWithBalance + '\'' +
                ", allowDb='" + allowDb + '\'' +
                ", allowCr='" + allowCr + '\'' +
                ", mVisible='" + mVisible + '\'' +
                '}';
    }

    // endregion

    // region Getters/Setters
    public int getId()
    {
        return mId;
    }

    public void setId(int ID)
    {
        mId = ID;
    }

    public String getType()
    {
        return mType;
    }

    public void setType(String type)
    {
        mType = type;
    }

    public String getAccount()
    {
        return mAccount;
    }

    public void setAccount(String account)
    {
        mAccount = account;
    }

    public String getProduct()
    {
        return mProduct;
    }

    public void setProduct(String product)
    {
        mProduct = product;
    }

    public String getNote()
    {
        return mNote;
    }

    public void setNote(String note)
    {
        mNote = note;
    }

    public String getAccountStatus()
    {
        return mAccountStatus;
    }

    public void setAccountStatus(String accountStatus)
    {
        mAccountStatus = accountStatus;
    }

    public String getModule()
    {
        return mModule;
    }

    public void setModule(String module)
    {
        mModule = module;
    }

    public String getCurrency()
    {
        return mCurrency;
    }

    public void setCurrency(String currency)
    {
        mCurrency = currency;
    }

    public int getAccessLevel()
    {
        return mAccessLevel;
    }

    public void setAccessLevel(int accessLevel)
    {
        mAccessLevel = accessLevel;
    }

    public String getForCredit()
    {
        return mForCredit;
    }

    public void setForCredit(String forCredit)
    {
        mForCredit = forCredit;
    }

    public String getBlocked()
    {
        return mBlocked;
    }

    public void setBlocked(String blocked)
    {
        mBlocked = blocked;
    }

    public int getAccPTPSum() {
        return mAccPTPSum;
    }

    public void setAccPTPSum(int accPTPSum) {
        mAccPTPSum = accPTPSum;
    }

    public String getOpenDate() {
        return mOpenDate;
    }

    public void setOpenDate(String openDate) {
        mOpenDate = openDate;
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

    public boolean isDirectCredit()
    {
        return mDirectCredit;
    }

    public void setDirectCredit(boolean directCredit)
    {
        mDirectCredit = directCredit;
    }

    public boolean getVisible() {
        return mVisible;
    }

    /**
     * Takes a boxed Boolean and unboxes it on assignment, so passing null throws
     * NullPointerException.
     */
    public void setVisible(Boolean visible) {
        mVisible = visible;
    }

    // endregion

    private String formatName(boolean addBalance)
    {
        // Uses the first non-empty value of note, product and account number; TextUtils.isEmpty
        // treats null and "" alike. If all three are empty, the name part is an empty string.
        StringBuilder text = new StringBuilder(); // return note, product or account if note missing

        if (!TextUtils.isEmpty(mNote))
        {
            text.append(mNote);
        }
        else if (!TextUtils.isEmpty(mProduct))
        {
            text.append(mProduct);
        }
        else if (!TextUtils.isEmpty(mAccount))
        {
            text.append(mAccount);
        }

        // The balance line is added only when the superclass managed to format the balance;
        // otherwise the label is just the name. Example: with an empty note, product "Gold" and
        // currency "USD", the result is "Gold" without the balance and "Gold\n<formatted balance>
        // USD" with it. A null currency is appended as the text "null".
        if (addBalance && isFormatCorrect())
        {
            text.append("\n");
            text.append(getFormattedBalance());
            text.append(" ");
            text.append(mCurrency);
        }

        return text.toString();
    }
}
