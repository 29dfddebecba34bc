/*
 * Holds one period's totals: a Date, a month label, and gain and cost amounts. Instances compare
 * by period so they can be sorted in time order, while equals and hashCode look at all four
 * fields. Because compareTo ignores the amounts and month, two entries with the same period but
 * different totals compare as 0 yet are not equal.
 */
package kz.landavo.starbanking.data.model.entity;

import java.util.Date;

public class AccountTransactionsEntity implements Comparable<AccountTransactionsEntity> {
    private Date mPeriod;
    private String mMonth;
    private double mGain;
    private double mCost;

    public Date getPeriod() {
        return mPeriod;
    }

    public void setPeriod(Date period) {
        mPeriod = period;
    }

    public String getMonth() {
        return mMonth;
    }

    public void setMonth(String month) {
        mMonth = month;
    }

    public double getGain() {
        return mGain;
    }

    public void setGain(double gain) {
        mGain = gain;
    }

    public double getCost() {
        return mCost;
    }

    public void setCost(double cost) {
        mCost = cost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountTransactionsEntity entity = (AccountTransactionsEntity) o;

        // This is an exact double comparison, and -0.0 != 0.0 is false here, which matches the
        // normalization done in hashCode.
        if (mGain != entity.mGain) return false;
        if (mCost != entity.mCost) return false;
        if (mPeriod != null ? !mPeriod.equals(entity.mPeriod) : entity.mPeriod != null)
            return false;
        return mMonth != null ? mMonth.equals(entity.mMonth) : entity.mMonth == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = mPeriod != null ? mPeriod.hashCode() : 0;
        result = 31 * result + (mMonth != null ? mMonth.hashCode() : 0);
        // Mapping both 0.0 and -0.0 to 0.0 gives them the same bits, so values that equals treats
        // as the same also hash the same. The two 32-bit halves of those bits are then XOR-folded
        // into one int.
        temp = Double.doubleToLongBits(mGain == 0.0 ? 0.0 : mGain);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mCost == 0.0 ? 0.0 : mCost);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "AccountTransactionsEntity{" +
                "mPeriod=" + mPeriod +
                ", mMonth='" + mMonth + '\'' +
                ", mGain=" + mGain +
                ", mCost=" + mCost +
                '}';
    }

    @Override
    public int compareTo(AccountTransactionsEntity o) {
        // A null period on either side returns 0, a tie with any entry. Otherwise Date.compareTo
        // orders earlier periods first; for example, a January period compared with a March one
        // gives a negative result.
        if (this.getPeriod() == null || o.getPeriod() == null)
            return 0;
        else
            return this.getPeriod().compareTo(o.getPeriod());
    }
}
