/*
 * Holds one deposit account as Gson reads it, with the balance kept by BaseBalanceProduct and the
 * other fields filled from the keys named in @SerializedName. The full constructor stores every
 * argument and then builds two display labels, name and nameWithBalance, by calling formatName.
 * formatName reads note, product, account and currency, and for the balance label also the
 * superclass balance helpers. Both labels are snapshots: later setter calls do not rebuild them.
 * equals and hashCode cover the superclass state plus every field here, including the derived
 * labels.
 */
package kz.landavo.starbanking.data.model.api.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Deposit extends BaseBalanceProduct {

    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private String type;
    @SerializedName("account20")
    private String account;
    @SerializedName("product")
    private String product;
    @SerializedName("note")
    private String note;
    @SerializedName("acc_status")
    private String accountStatus;
    @SerializedName("module")
    private String module;
    @SerializedName("period")
    private String period;
    @SerializedName("gained")
    private double gained;
    @SerializedName("currency")
    private String currency;
    @SerializedName("percent")
    private String percent;
    @SerializedName("open_date")
    private String openDate;
    @SerializedName("close_date")
    private String closeDate;
    @SerializedName("access_level")
    private int accessLevel;
    @SerializedName("for_credit")
    private String forCredit;
    @SerializedName("blocked")
    private String blocked;
    private String name;
    private String nameWithBalance;
    @SerializedName("visible")
    private boolean visible;

    /**
     * Boxed and public, so it is null when the key is absent; getAllowCr and hashCode treat null
     * as false, and allowDb is handled the same way.
     */
    @SerializedName("allow_cr")
    public Boolean allowCr;
    @SerializedName("allow_db")
    public Boolean allowDb;

    /**
     * Passes an empty string as the balance to BaseBalanceProduct and derives no labels, so name
     * and nameWithBalance hold only what deserialization or the setters put there.
     */
    public Deposit() {
        super("");
    }

    public Deposit(int id,
                   String type,
                   String account,
                   String product,
                   String note,
                   String accountStatus,
                   String module,
                   String period,
                   double gained,
                   String currency,
                   String percent,
                   String openDate,
                   String closeDate,
                   int accessLevel,
                   String forCredit,
                   String balance,
                   String blocked,
                   boolean visible,
                   Boolean allowCr,
                   Boolean allowDb) {
        super(balance);
        this.id = id;
        this.type = type;
        this.account = account;
        this.product = product;
        this.note = note;
        this.accountStatus = accountStatus;
        this.module = module;
        this.period = period;
        this.gained = gained;
        this.currency = currency;
        this.percent = percent;
        this.openDate = openDate;
        this.closeDate = closeDate;
        this.accessLevel = accessLevel;
        this.forCredit = forCredit;
        this.blocked = blocked;
        // Must run after note, product, account and currency are assigned above, because
        // formatName reads them; moved earlier, the labels would be built from nulls.
        this.name = formatName(false);
        this.nameWithBalance = formatName(true);
        this.visible = visible;
        this.allowCr = allowCr;
        this.allowDb = allowDb;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Deposit and the check stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // Compares the balance state held by BaseBalanceProduct before any field declared here.
        if (!super.equals(o)) return false;

        Deposit deposit = (Deposit) o;

        if (id != deposit.id) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the doubleToLongBits hash below.
        if (Double.compare(deposit.gained, gained) != 0) return false;
        if (accessLevel != deposit.accessLevel) return false;
        if (type != null ? !type.equals(deposit.type) : deposit.type != null) return false;
        if (account != null ? !account.equals(deposit.account) : deposit.account != null) return false;
        if (product != null ? !product.equals(deposit.product) : deposit.product != null) return false;
        if (note != null ? !note.equals(deposit.note) : deposit.note != null) return false;
        if (accountStatus != null ? !accountStatus.equals(deposit.accountStatus) : deposit.accountStatus != null)
            return false;
        if (module != null ? !module.equals(deposit.module) : deposit.module != null) return false;
        if (period != null ? !period.equals(deposit.period) : deposit.period != null) return false;
        if (currency != null ? !currency.equals(deposit.currency) : deposit.currency != null) return false;
        if (percent != null ? !percent.equals(deposit.percent) : deposit.percent != null) return false;
        if (openDate != null ? !openDate.equals(deposit.openDate) : deposit.openDate != null) return false;
        if (closeDate != null ? !closeDate.equals(deposit.closeDate) : deposit.closeDate != null) return false;
        if (forCredit != null ? !forCredit.equals(deposit.forCredit) : deposit.forCredit != null) return false;
        if (blocked != null ? !blocked.equals(deposit.blocked) : deposit.blocked != null) return false;
        if (name != null ? !name.equals(deposit.name) : deposit.name != null) return false;
        if (visible != deposit.visible) return false;
        if (allowCr != deposit.allowCr) return false;
        if (allowDb != deposit.allowDb) return false;
        return nameWithBalance != null ? nameWithBalance.equals(deposit.nameWithBalance) : deposit.nameWithBalance == null;

    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the usual multiplier of 31;
        // a null reference adds 0.
        int result = super.hashCode();
        result = 31 * result + id;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + (product != null ? product.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (accountStatus != null ? accountStatus.hashCode() : 0);
        result = 31 * result + (module != null ? module.hashCode() : 0);
        result = 31 * result + (period != null ? period.hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(gained);
        // Folds the 64-bit pattern of gained into 32 bits by XOR of its high and low halves, the
        // same result as Double.hashCode.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (percent != null ? percent.hashCode() : 0);
        result = 31 * result + (openDate != null ? openDate.hashCode() : 0);
        result = 31 * result + (closeDate != null ? closeDate.hashCode() : 0);
        result = 31 * result + accessLevel;
        result = 31 * result + (forCredit != null ? forCredit.hashCode() : 0);
        result = 31 * result + (blocked != null ? blocked.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (nameWithBalance != null ? nameWithBalance.hashCode() : 0);
        result = (31 * result + (visible ? 1 : 0));
        // A null allowDb or allowCr hashes the same as false.
        result = (31 * result + (allowDb != null && allowDb ? 1 : 0));
        result = (31 * result + (allowCr != null && allowCr ? 1 : 0));
        return result;
    }

    @Override
    public String toString() {
        // allowCr and allowDb are left out of this text, and visible is printed inside quotes like
        // the string fields.
        return "Deposit{" +
                "id=" + id +
                ", type='" + type + "'" +
                ", account='" + account + "'" +
                ", product='" + product + "'" +
                ", note='" + note + "'" +
                ", accountStatus='" + accountStatus + "'" +
                ", module='" + module + "'" +
                ", period='" + period + "'" +
                ", gained=" + gained +
                ", currency='" + currency + "'" +
                ", percent='" + percent + "'" +
                ", openDate='" + openDate + "'" +
                ", closeDate='" + closeDate + "'" +
                ", accessLevel=" + accessLevel +
                ", forCredit='" + forCredit + "'" +
                ", blocked='" + blocked + "'" +
                ", name='" + name + "'" +
                ", nameWithBalance='" + nameWithBalance + "'" +
                ", visible='" + visible + "'" +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Never returns null despite the Boolean return type: a missing value reads as false, as in
     * getAllowDb.
     */
    public Boolean getAllowCr() {
        return allowCr != null && allowCr;
    }

    public boolean getAllowDb() {
        return allowDb != null && allowDb;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public String getForCredit() {
        return forCredit;
    }

    public void setForCredit(String forCredit) {
        this.forCredit = forCredit;
    }

    public String getBlocked() {
        return blocked;
    }

    public void setBlocked(String blocked) {
        this.blocked = blocked;
    }

    public double getGained() {
        return gained;
    }

    public void setGained(double gained) {
        this.gained = gained;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getName() {
        return name;
    }

    /**
     * Only replaces the stored label. setNote, setProduct, setAccount and setCurrency leave both
     * labels unchanged, so after changing those fields call formatName and store its result to
     * keep the labels in step.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNameWithBalance() {
        return nameWithBalance;
    }

    public void setNameWithBalance(String nameWithBalance) {
        this.nameWithBalance = nameWithBalance;
    }

    public boolean getVisible() {
        return visible;
    }

    /**
     * Takes a Boolean but stores a boolean, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Uses the first of note, product and account that TextUtils.isEmpty reports as non-empty, so
     * null and "" are both skipped; if all three are empty the label starts empty. When
     * showBalance is set and isFormatCorrect is true, it adds a line break, the formatted balance,
     * a space and the currency. Example: note "", product "Savings", currency "KZT" and a
     * formatted balance of "150.00" give "Savings", a line break, then "150.00 KZT".
     */
    public String formatName(boolean showBalance) {
        StringBuilder name = new StringBuilder();
        if (!TextUtils.isEmpty(note)) {
            name.append(note);
        } else if (!TextUtils.isEmpty(product)) {
            name.append(product);
        } else if (!TextUtils.isEmpty(account)) {
            name.append(account);
        }

        if (showBalance && isFormatCorrect()) {
            name.append("\n");
            name.append(getFormattedBalance());
            // StringBuilder appends a null currency as the text null.
            name.append(" ").append(currency);
        }
        return name.toString();
    }
}
