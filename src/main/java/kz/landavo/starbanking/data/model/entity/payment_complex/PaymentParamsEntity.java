/*
 * Holds one name/value pair of a complex payment and lets Android pass it between components as a
 * Parcelable: writeToParcel flattens the two strings and CREATOR rebuilds the object through the
 * Parcel constructor.
 */
package kz.landavo.starbanking.data.model.entity.payment_complex;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named parameter of a complex payment and its value.
 */
public class PaymentParamsEntity implements Parcelable {
    private String mName;
    private String mValue;

    public PaymentParamsEntity(String name, String value) {
        mName = name;
        mValue = value;
    }

    /**
     * Reads the strings in the order writeToParcel writes them, name then value; changing either
     * order alone would swap the two fields on the receiving side.
     */
    protected PaymentParamsEntity(Parcel in) {
        mName = in.readString();
        mValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentParamsEntity> CREATOR = new Creator<PaymentParamsEntity>() {
        @Override
        public PaymentParamsEntity createFromParcel(Parcel in) {
            return new PaymentParamsEntity(in);
        }

        @Override
        public PaymentParamsEntity[] newArray(int size) {
            return new PaymentParamsEntity[size];
        }
    };

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
