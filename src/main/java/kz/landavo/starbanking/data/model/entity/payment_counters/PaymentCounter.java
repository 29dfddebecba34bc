/*
 * Represents one meter entry with an id, a name, day, evening and night values, and a flag for
 * whether data was entered. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step: both handle id, name, the three
 * doubles and the flag in the same order, and CREATOR rebuilds instances through that constructor.
 */
package kz.landavo.starbanking.data.model.entity.payment_counters;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentCounter implements Parcelable {
    private int mId;
    private String mName;

    private double mDayValue;
    private double mEveningValue;
    private double mNightValue;
    private boolean mIsDataEntered;

    /**
     * Starts a counter with all three readings at 0.0 and the entered flag false, which is the
     * state PaymentAccount gives each service.
     */
    public PaymentCounter(int id, String name) {
        mId = id;
        mName = name;

        mDayValue = 0.0;
        mEveningValue = 0.0;
        mNightValue = 0.0;
        mIsDataEntered = false;
    }

    public PaymentCounter(int id, String name, double dayValue, double eveningValue, double nightValue, boolean isDataEntered) {
        mId = id;
        mName = name;
        mDayValue = dayValue;
        mEveningValue = eveningValue;
        mNightValue = nightValue;
        mIsDataEntered = isDataEntered;
    }

    protected PaymentCounter(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mDayValue = in.readDouble();
        mEveningValue = in.readDouble();
        mNightValue = in.readDouble();
        // The flag travels as a byte: 1 reads back as true and any other value as false.
        mIsDataEntered = in.readByte() == 1;
    }

    /**
     * Android looks up this static CREATOR field to unparcel instances; newArray lets it allocate
     * typed arrays.
     */
    public static final Creator<PaymentCounter> CREATOR = new Creator<PaymentCounter>() {
        @Override
        public PaymentCounter createFromParcel(Parcel in) {
            return new PaymentCounter(in);
        }

        @Override
        public PaymentCounter[] newArray(int size) {
            return new PaymentCounter[size];
        }
    };

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public double getDayValue() {
        return mDayValue;
    }

    public void setDayValue(double dayValue) {
        mDayValue = dayValue;
    }

    public double getEveningValue() {
        return mEveningValue;
    }

    public void setEveningValue(double eveningValue) {
        mEveningValue = eveningValue;
    }

    public double getNightValue() {
        return mNightValue;
    }

    public void setNightValue(double nightValue) {
        mNightValue = nightValue;
    }

    public boolean isDataEntered() {
        return mIsDataEntered;
    }

    public void setDataEntered(boolean dataEntered) {
        mIsDataEntered = dataEntered;
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mId);
        parcel.writeString(mName);
        parcel.writeDouble(mDayValue);
        parcel.writeDouble(mEveningValue);
        parcel.writeDouble(mNightValue);
        // A new field must be written here and read at the same position in the Parcel
        // constructor, or every later field would be read from the wrong offset.
        parcel.writeByte((byte) (mIsDataEntered ? 1 : 0));
    }
}
