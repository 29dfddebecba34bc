/*
 * Holds one service entry of a complex-payment reply as Gson fills it from JSON, with value
 * equality over all fourteen fields. The nested tariff is a PaymentTariffResponse, so equals and
 * hashCode here rely on that class's own comparison and hash. Every numeric field is boxed, so a
 * key missing from the JSON leaves the field null rather than zero, and callers must null-check
 * before unboxing.
 */
package kz.landavo.starbanking.data.model.api.complex_payment;

import com.google.gson.annotations.SerializedName;

public class PaymentServiceResponse {
    @SerializedName("name")
    public String name;

    /**
     * Boxed, so an absent flag stays null and is distinct from 0; unboxing it while null throws
     * NullPointerException.
     */
    @SerializedName("isCalc")
    public Integer isCalc;

    @SerializedName("measure")
    public String measure;

    @SerializedName("tkoef")
    public Double tkoef;

    @SerializedName("loss_count")
    public Double lossCount;

    @SerializedName("debt")
    public Double debt;

    @SerializedName("overpay")
    public Double overpay;

    @SerializedName("fix_sum")
    public Double fixSum;

    @SerializedName("fix_count")
    public Double fixCount;

    @SerializedName("prev_count")
    public Double prevCount;

    /**
     * Kept as the raw JSON string with no parsing here; the same holds for last_count_date.
     */
    @SerializedName("prev_count_date")
    public String prevCountDate;

    @SerializedName("last_count")
    public Double lastCount;

    @SerializedName("last_count_date")
    public String lastCountDate;

    @SerializedName("tariff")
    public PaymentTariffResponse tariff;

    /**
     * Compares field by field with a null-safe test: two nulls match, while null against a value
     * does not. Double.equals compares bit patterns, so two NaN readings count as equal but 0.0
     * and -0.0 do not. Because it uses getClass rather than instanceof, a subclass instance never
     * equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentServiceResponse that = (PaymentServiceResponse) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (isCalc != null ? !isCalc.equals(that.isCalc) : that.isCalc != null) return false;
        if (measure != null ? !measure.equals(that.measure) : that.measure != null) return false;
        if (tkoef != null ? !tkoef.equals(that.tkoef) : that.tkoef != null) return false;
        if (lossCount != null ? !lossCount.equals(that.lossCount) : that.lossCount != null)
            return false;
        if (debt != null ? !debt.equals(that.debt) : that.debt != null) return false;
        if (overpay != null ? !overpay.equals(that.overpay) : that.overpay != null) return false;
        if (fixSum != null ? !fixSum.equals(that.fixSum) : that.fixSum != null) return false;
        if (fixCount != null ? !fixCount.equals(that.fixCount) : that.fixCount != null) return false;
        if (prevCount != null ? !prevCount.equals(that.prevCount) : that.prevCount != null)
            return false;
        if (prevCountDate != null ? !prevCountDate.equals(that.prevCountDate) : that.prevCountDate != null)
            return false;
        if (lastCount != null ? !lastCount.equals(that.lastCount) : that.lastCount != null)
            return false;
        if (lastCountDate != null ? !lastCountDate.equals(that.lastCountDate) : that.lastCountDate != null)
            return false;
        return tariff != null ? tariff.equals(that.tariff) : that.tariff == null;

    }

    /**
     * Folds the same fields in the same order as equals, starting from 1 with multiplier 31 and 0
     * for null. For example, an object with only name set to s hashes to (31 + s.hashCode()) *
     * 31^13 in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isCalc != null ? isCalc.hashCode() : 0);
        result = 31 * result + (measure != null ? measure.hashCode() : 0);
        result = 31 * result + (tkoef != null ? tkoef.hashCode() : 0);
        result = 31 * result + (lossCount != null ? lossCount.hashCode() : 0);
        result = 31 * result + (debt != null ? debt.hashCode() : 0);
        result = 31 * result + (overpay != null ? overpay.hashCode() : 0);
        result = 31 * result + (fixSum != null ? fixSum.hashCode() : 0);
        result = 31 * result + (fixCount != null ? fixCount.hashCode() : 0);
        result = 31 * result + (prevCount != null ? prevCount.hashCode() : 0);
        result = 31 * result + (prevCountDate != null ? prevCountDate.hashCode() : 0);
        result = 31 * result + (lastCount != null ? lastCount.hashCode() : 0);
        result = 31 * result + (lastCountDate != null ? lastCountDate.hashCode() : 0);
        result = 31 * result + (tariff != null ? tariff.hashCode() : 0);
        return result;
    }
}
