/*
 * Holds five tariff numbers that Gson reads from the nested tariff object. The fields are
 * primitive double, so a missing key leaves 0.0 rather than null.
 */
package kz.landavo.starbanking.data.model.api.complex_payment;

import com.google.gson.annotations.SerializedName;

public class PaymentTariffResponse {
    @SerializedName("min_value")
    public double minValue;

    @SerializedName("min_thresh")
    public double minThresh;

    @SerializedName("max_value")
    public double maxValue;

    @SerializedName("midd_value")
    public double midValue;

    @SerializedName("midd_thresh")
    public double midThresh;

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
     * doubleToLongBits hashing below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentTariffResponse that = (PaymentTariffResponse) o;

        if (Double.compare(that.minValue, minValue) != 0) return false;
        if (Double.compare(that.minThresh, minThresh) != 0) return false;
        if (Double.compare(that.maxValue, maxValue) != 0) return false;
        if (Double.compare(that.midValue, midValue) != 0) return false;
        return Double.compare(that.midThresh, midThresh) == 0;

    }

    /**
     * Each double becomes its 64-bit pattern, and its high and low halves are XORed into one int.
     * For 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000.
     */
    @Override
    public int hashCode() {
        int result = 0;
        long temp;
        temp = Double.doubleToLongBits(minValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(minThresh);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(midValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(midThresh);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
