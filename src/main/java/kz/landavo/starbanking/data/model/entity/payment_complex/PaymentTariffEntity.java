/*
 * Stores a tariff as five doubles: min, mid and max values and the min and mid thresholds. An
 * instance is copied from a PaymentTariffResponse or rebuilt from a Parcel, and writeToParcel and
 * the Parcel constructor handle the five values in one fixed order.
 */
package kz.landavo.starbanking.data.model.entity.payment_complex;

import android.os.Parcel;
import android.os.Parcelable;

import kz.landavo.starbanking.data.model.api.complex_payment.PaymentTariffResponse;

public class PaymentTariffEntity implements Parcelable {
    private double mMinValue;
    private double mMinThresh;
    private double mMaxValue;
    private double mMidValue;
    private double mMidThresh;

    /**
     * Copies the five numbers straight from the response's fields; no validation or ordering
     * between thresholds is applied.
     */
    public PaymentTariffEntity(PaymentTariffResponse response) {
        mMinValue = response.minValue;
        mMinThresh = response.minThresh;
        mMaxValue = response.maxValue;
        mMidValue = response.midValue;
        mMidThresh = response.midThresh;
    }


    /**
     * Reads min value, min thresh, max value, mid value, mid thresh, the same sequence
     * writeToParcel writes; the order differs from the field declarations, so keep both methods
     * aligned.
     */
    protected PaymentTariffEntity(Parcel in) {
        mMinValue = in.readDouble();
        mMinThresh = in.readDouble();
        mMaxValue = in.readDouble();
        mMidValue = in.readDouble();
        mMidThresh = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each double takes a fixed slot; inserting a new value anywhere but the same place in
        // both methods would misread all later values.
        dest.writeDouble(mMinValue);
        dest.writeDouble(mMinThresh);
        dest.writeDouble(mMaxValue);
        dest.writeDouble(mMidValue);
        dest.writeDouble(mMidThresh);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentTariffEntity> CREATOR = new Creator<PaymentTariffEntity>() {
        @Override
        public PaymentTariffEntity createFromParcel(Parcel in) {
            return new PaymentTariffEntity(in);
        }

        @Override
        public PaymentTariffEntity[] newArray(int size) {
            return new PaymentTariffEntity[size];
        }
    };

    public double getMinValue() {
        return mMinValue;
    }

    public void setMinValue(double minValue) {
        this.mMinValue = minValue;
    }

    public double getMinThresh() {
        return mMinThresh;
    }

    public void setMinThresh(double minThresh) {
        this.mMinThresh = minThresh;
    }

    public double getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(double maxValue) {
        this.mMaxValue = maxValue;
    }

    public double getMidValue() {
        return mMidValue;
    }

    public void setMidValue(double midValue) {
        this.mMidValue = midValue;
    }

    public double getMidThresh() {
        return mMidThresh;
    }

    /**
     * True whenever the min value differs from zero: a min value of 150.0 gives true, while 0.0
     * (or -0.0) gives false.
     */
    public boolean isSomething(){
        return getMinValue() != 0;
    }

    public void setMidThresh(double midThresh) {
        this.mMidThresh = midThresh;
    }
}
