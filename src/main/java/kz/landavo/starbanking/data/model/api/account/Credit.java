/*
 * Holds one credit record read from JSON through Gson annotations, extending the balance handling
 * of BaseBalanceProduct with repayment, percent, period and nearest-payment fields. The full
 * constructor stores all values and, partway through those assignments, caches a plain display
 * label and a label with balance and currency through formatName. The no-arg constructor skips
 * that step, leaving both labels null. Setters replace single fields and never rebuild the labels,
 * so changing note, account or currency leaves the labels as they were. equals, hashCode and
 * toString each walk the own fields, and the first two also include the superclass state.
 */
package kz.landavo.starbanking.data.model.api.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Credit extends BaseBalanceProduct {

    @SerializedName("id")
    private int id;

    @SerializedName("account20")
    private String account;

    @SerializedName("repay")
    private String repay;

    @SerializedName("repay_id")
    private int repayId;

    @SerializedName("note")
    private String note;

    @SerializedName("module")
    private String module;

    @SerializedName("currency")
    private String currency;

    @SerializedName("open_date")
    private String openDate;

    @SerializedName("percent")
    private String percent;

    @SerializedName("close_date")
    private String closeDate;

    @SerializedName("period")
    private String period;

    @SerializedName("access_level")
    private int accessLevel;

    @SerializedName("amount")
    private String amount;

    private String name;
    private String nameWithBalance;

    /**
     * Boxed Double, so it stays null when absent from JSON or passed as null, unlike the int
     * fields, which default to 0.
     */
    @SerializedName("nearest_pay_amount")
    private Double nearestPayAmount;

    @SerializedName("nearest_pay_date")
    private String nearestPayDate;

    private String debtStatus;

    /**
     * Gson calls a no-arg constructor like this one when one is present; it passes an empty
     * balance to the superclass and computes no labels.
     */
    public Credit() {
        super("");
    }

    public Credit(int id, String account, String repay, int repayId,
                  String note, String module, String currency, String openDate, String percent,
                  String closeDate, String period, int accessLevel, String balance, String amount, Double nearestPayAmount, String nearestPayDate, String debtStatus) {
        super(balance);
        this.id = id;
        this.account = account;
        this.repay = repay;
        this.repayId = repayId;
        this.note = note;
        this.module = module;
        this.currency = currency;
        this.openDate = openDate;
        this.percent = percent;
        this.closeDate = closeDate;
        this.period = period;
        this.accessLevel = accessLevel;
        this.amount = amount;
        // Runs after note, account and currency are assigned, which formatName reads; the
        // nearest-payment and debt fields set later do not feed the labels, so their position
        // after this call has no effect on them.
        this.name = formatName(false);
        this.nameWithBalance = formatName(true);
        this.nearestPayAmount = nearestPayAmount;
        this.nearestPayDate = nearestPayDate;
        this.debtStatus = debtStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Inherited state is compared first through BaseBalanceProduct's equals, then the ints,
        // then each nullable string and the Double in turn, with two nulls counting as equal.
        if (!super.equals(o)) return false;

        Credit credit = (Credit) o;

        if (id != credit.id) return false;
        if (repayId != credit.repayId) return false;
        if (accessLevel != credit.accessLevel) return false;
        if (account != null ? !account.equals(credit.account) : credit.account != null)
            return false;
        if (repay != null ? !repay.equals(credit.repay) : credit.repay != null) return false;
        if (note != null ? !note.equals(credit.note) : credit.note != null) return false;
        if (module != null ? !module.equals(credit.module) : credit.module != null) return false;
        if (currency != null ? !currency.equals(credit.currency) : credit.currency != null)
            return false;
        if (openDate != null ? !openDate.equals(credit.openDate) : credit.openDate != null)
            return false;
        if (percent != null ? !percent.equals(credit.percent) : credit.percent != null)
            return false;
        if (closeDate != null ? !closeDate.equals(credit.closeDate) : credit.closeDate != null)
            return false;
        if (period != null ? !period.equals(credit.period) : credit.period != null) return false;
        if (amount != null ? !amount.equals(credit.amount) : credit.amount != null) return false;
        if (name != null ? !name.equals(credit.name) : credit.name != null) return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN values match.
        if (nearestPayAmount != null ? !nearestPayAmount.equals(credit.nearestPayAmount) : credit.nearestPayAmount != null)
            return false;
        if (nearestPayDate != null ? !nearestPayDate.equals(credit.nearestPayDate) : credit.nearestPayDate != null)
            return false;
        if (nameWithBalance != null ? !nameWithBalance.equals(credit.nameWithBalance) : credit.nameWithBalance != null)
            return false;
        return debtStatus != null ? debtStatus.equals(credit.debtStatus) : credit.debtStatus == null;

    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field as 31 * result + value, with
        // null fields adding 0. It uses the same set of fields that equals compares, so equal
        // credits hash alike; for example, super hash 1 and id 3 give 31 * 1 + 3 = 34 before the
        // account is added.
        int result = super.hashCode();
        result = 31 * result + id;
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + (repay != null ? repay.hashCode() : 0);
        result = 31 * result + repayId;
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (module != null ? module.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (openDate != null ? openDate.hashCode() : 0);
        result = 31 * result + (percent != null ? percent.hashCode() : 0);
        result = 31 * result + (closeDate != null ? closeDate.hashCode() : 0);
        result = 31 * result + (period != null ? period.hashCode() : 0);
        result = 31 * result + accessLevel;
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (nameWithBalance != null ? nameWithBalance.hashCode() : 0);
        result = 31 * result + (nearestPayAmount != null ? nearestPayAmount.hashCode() : 0);
        result = 31 * result + (nearestPayDate != null ? nearestPayDate.hashCode() : 0);
        result = 31 * result + (debtStatus != null ? debtStatus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the own fields except nameWithBalance and prints nothing from BaseBalanceProduct;
        // null fields print as null, and nearestPayAmount is quoted like a string.
        return "Credit{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", repay='" + repay + '\'' +
                ", repayId=" + repayId +
                ", note='" + note + '\'' +
                ", module='" + module + '\'' +
                ", currency='" + currency + '\'' +
                ", openDate='" + openDate + '\'' +
                ", percent='" + percent + '\'' +
                ", closeDate='" + closeDate + '\'' +
                ", period='" + period + '\'' +
                ", accessLevel=" + accessLevel +
                ", amount='" + amount + '\'' +
                ", name='" + name + '\'' +
                ", nearestPayAmount='" + nearestPayAmount + '\'' +
                ", nearestPayDate='" + nearestPayDate + '\'' +
                ", debtStatus='" + debtStatus + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRepay() {
        return repay;
    }

    public void setRepay(String repay) {
        this.repay = repay;
    }

    public int getRepayId() {
        return repayId;
    }

    public void setRepayId(int repayId) {
        this.repayId = repayId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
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

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces the cached label only; formatName(false) builds a fresh one from the current note
     * and account.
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

    public Double getNearestPayAmount() {
        return nearestPayAmount;
    }

    public void setNearestPayAmount(Double nearestPayAmount) {
        this.nearestPayAmount = nearestPayAmount;
    }

    public String getDebtStatus() {
        return debtStatus;
    }

    public void setDebtStatus(String debtStatus) {
        this.debtStatus = debtStatus;
    }

    public String getNearestPayDate() {
        return nearestPayDate;
    }

    public void setNearestPayDate(String nearestPayDate) {
        this.nearestPayDate = nearestPayDate;
    }

    /**
     * Picks the note if it is non-empty, else the account, else nothing, treating null and an
     * empty string alike. With balance true and a passing isFormatCorrect, it appends a line
     * break, the formatted balance, a space and the currency. For example, an empty note, account
     * KZ01 and balance false give just KZ01.
     */
    public String formatName(boolean balance) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(note)) {
            builder.append(note);
        } else if (!TextUtils.isEmpty(account)) {
            builder.append(account);
        }

        // When isFormatCorrect fails, the balance part is skipped, so the labelled result then
        // equals the plain one.
        if (balance && isFormatCorrect()) {
            builder.append("\n");
            builder.append(getFormattedBalance());
            // A null currency comes out as the text null.
            builder.append(" ").append(currency);
        }

        return builder.toString();
    }

}
