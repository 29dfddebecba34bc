/*
 * Groups an address and id with lists of invoice and parameter entities into one Parcelable
 * payment. The constructor with arguments stores the given lists as is, while the Parcel
 * constructor rebuilds both lists from parcelable arrays written by writeToParcel in the same
 * order: address, id, invoices, params.
 */
package kz.landavo.starbanking.data.model.entity.payment_complex;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentEntity implements Parcelable {
    private String mAddress;
    private String mId;
    private List<PaymentInvoiceEntity> mInvoices;
    private List<PaymentParamsEntity> mParams;

    public PaymentEntity(String address, String id, List<PaymentInvoiceEntity> invoices, List<PaymentParamsEntity> params) {
        mAddress = address;
        mId = id;
        mInvoices = invoices;
        mParams = params;
    }

    public PaymentEntity(Parcel in) {
        mAddress = in.readString();
        mId = in.readString();

        // The invoice class loader lets the Parcel locate and instantiate PaymentInvoiceEntity
        // while unflattening the array.
        Parcelable[] invoices = in.readParcelableArray(PaymentInvoiceEntity.class.getClassLoader());
        if (invoices != null)
            mInvoices = Arrays.asList(Arrays.copyOf(invoices, invoices.length, PaymentInvoiceEntity[].class));
        else
            mInvoices = new ArrayList<>();

        // Same conversion as for invoices; a null array becomes an empty ArrayList.
        Parcelable[] params = in.readParcelableArray(PaymentParamsEntity.class.getClassLoader());
        if (params != null)
            mParams = Arrays.asList(Arrays.copyOf(params, params.length, PaymentParamsEntity[].class));
        else
            mParams = new ArrayList<>();
    }

    public static final Parcelable.Creator<PaymentEntity> CREATOR = new Creator<PaymentEntity>() {
        @Override
        public PaymentEntity createFromParcel(Parcel in) {
            return new PaymentEntity(in);
        }

        @Override
        public PaymentEntity[] newArray(int size) {
            return new PaymentEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mAddress);
        parcel.writeString(mId);
        // Passing a presized typed array to toArray fills it and returns it, so the parcel
        // receives a PaymentInvoiceEntity[] rather than an Object[].
        PaymentInvoiceEntity[] invoices = new PaymentInvoiceEntity[mInvoices.size()];
        parcel.writeParcelableArray(mInvoices.toArray(invoices), i);

        // Params are written after invoices, matching the read order in the Parcel constructor.
        PaymentParamsEntity[] params = new PaymentParamsEntity[mParams.size()];
        parcel.writeParcelableArray(mParams.toArray(params), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public List<PaymentInvoiceEntity> getInvoices() {
        return mInvoices;
    }

    public void setInvoices(List<PaymentInvoiceEntity> invoices) {
        this.mInvoices = invoices;
    }

    public List<PaymentParamsEntity> getParams() {
        return mParams;
    }

    public void setParams(List<PaymentParamsEntity> params) {
        this.mParams = params;
    }
}
