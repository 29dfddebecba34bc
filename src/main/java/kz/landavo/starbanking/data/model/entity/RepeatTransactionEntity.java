/*
 * Holds what is needed to repeat a payment: a source account, an amount, and a map of parameter
 * codes to values. It carries them across Android components as a Parcelable. Subclasses add more
 * fields and parcel them after these three.
 */
package kz.landavo.starbanking.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

import kz.landavo.starbanking.data.model.entity.invoice.InvoiceEntity;

public class RepeatTransactionEntity implements Parcelable {

    private String mAccountDb;

    private double mAmount;

    private HashMap<String, String> mParams;

    /**
     * Constructors without an account use the empty string for it.
     */
    public RepeatTransactionEntity(double amount, HashMap<String, String> params) {
        this("", amount, params);
    }

    public RepeatTransactionEntity(String accountDb, double amount, HashMap<String, String> params) {
        mAccountDb = accountDb;
        mAmount = amount;
        mParams = params;
    }

    public RepeatTransactionEntity(double amount, List<InvoiceEntity.Parameter> params) {
        this("", amount, params);
    }

    /**
     * Flattens the parameter list into a new map keyed by code; if two parameters share a code,
     * the later value replaces the earlier one.
     */
    public RepeatTransactionEntity(String accountDb, double amount, List<InvoiceEntity.Parameter> params) {
        mAccountDb = accountDb;
        mAmount = amount;
        mParams = new HashMap<>();

        for (InvoiceEntity.Parameter parameter : params) {
            mParams.put(parameter.getCode(), parameter.getValue());
        }
    }

    /**
     * Protected so that subclasses can read these three fields before their own; the read order
     * must mirror writeToParcel.
     */
    protected RepeatTransactionEntity(Parcel in) {
        mAccountDb = in.readString();
        mAmount = in.readDouble();
        mParams = new HashMap<>();
        in.readMap(mParams, String.class.getClassLoader());
    }

    public static final Creator<RepeatTransactionEntity> CREATOR = new Creator<RepeatTransactionEntity>() {
        @Override
        public RepeatTransactionEntity createFromParcel(Parcel in) {
            return new RepeatTransactionEntity(in);
        }

        @Override
        public RepeatTransactionEntity[] newArray(int size) {
            return new RepeatTransactionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mAccountDb);
        parcel.writeDouble(mAmount);
        // The map is written last, so subclass fields written after super.writeToParcel follow it
        // in the parcel.
        parcel.writeMap(mParams);

    }

    public String getAccountDb() {
        return mAccountDb;
    }

    public void setAccountDb(String accountDb) {
        mAccountDb = accountDb;
    }

    public double getAmount() {
        return mAmount;
    }

    public void setAmount(double amount) {
        mAmount = amount;
    }

    /**
     * Returns the stored map itself, so changes made through it change this object.
     */
    public HashMap<String, String> getParams() {
        return mParams;
    }

    public void setParams(HashMap<String, String> params) {
        mParams = params;
    }

}
