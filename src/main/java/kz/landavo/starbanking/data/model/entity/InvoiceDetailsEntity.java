/*
 * Carries one invoice's payment data, built from an InvoiceEntity, so it can be passed between
 * Android components as a Parcelable. The amount and the invoice parameter list go up to
 * RepeatTransactionEntity, which turns the list into a code-to-value map. The other invoice fields
 * are kept here. Parceling writes the parent's fields first and then this class's fields in a
 * fixed order, and the private Parcel constructor reads them back in exactly that order.
 */
package kz.landavo.starbanking.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import kz.landavo.starbanking.data.model.entity.invoice.InvoiceEntity;

public class InvoiceDetailsEntity extends RepeatTransactionEntity implements Parcelable {

    private int mId;

    private String mCode;

    private String mDescription;

    /**
     * Stored in the parcel as epoch milliseconds via getTime, so it must be non-null whenever
     * writeToParcel runs.
     */
    private Date mDateToPay;

    private int mPayStatus;

    private int mNotifyInvoiceId;

    /**
     * Holds 0 when the source invoice has no transaction id, because the constructor replaces a
     * null id with 0.
     */
    private int mTransactionId;

    private String mCheckDetails;

    private String mParameterLine;

    public InvoiceDetailsEntity(InvoiceEntity invoiceEntity) {
        // Uses the list-taking parent constructor, so the account field defaults to the empty
        // string. Each parameter code maps to its value, and a later duplicate code replaces an
        // earlier one.
        super(invoiceEntity.getAmountToPay(), invoiceEntity.getParameters());

        mId = invoiceEntity.getId();
        mCode = invoiceEntity.getCode();
        mDescription = invoiceEntity.getDescription();
        mDateToPay = invoiceEntity.getDateToPay();
        mPayStatus = invoiceEntity.getPayStatus();
        mNotifyInvoiceId = invoiceEntity.getNotifyInvoiceId();
        mTransactionId = invoiceEntity.getTransactionId() != null ? invoiceEntity.getTransactionId() : 0;
        mCheckDetails = invoiceEntity.getCheckDetails();
        mParameterLine = invoiceEntity.getParameterLine();
    }

    private InvoiceDetailsEntity(Parcel in) {
        // Reads the parent's account, amount and parameter map first, matching writeToParcel,
        // which calls super.writeToParcel before writing its own fields.
        super(in);
        mId = in.readInt();
        mCode = in.readString();
        mDescription = in.readString();
        // Rebuilds the date from the millisecond count written by writeToParcel.
        mDateToPay = new Date(in.readLong());
        mPayStatus = in.readInt();
        mNotifyInvoiceId = in.readInt();
        mTransactionId = in.readInt();
        mCheckDetails = in.readString();
        mParameterLine = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(mId);
        parcel.writeString(mCode);
        parcel.writeString(mDescription);
        parcel.writeLong(mDateToPay.getTime());
        parcel.writeInt(mPayStatus);
        parcel.writeInt(mNotifyInvoiceId);
        parcel.writeInt(mTransactionId);
        parcel.writeString(mCheckDetails);
        parcel.writeString(mParameterLine);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Declared here so that unparceling through this class yields an InvoiceDetailsEntity rather
     * than the parent type.
     */
    public static final Creator<InvoiceDetailsEntity> CREATOR = new Creator<InvoiceDetailsEntity>() {
        @Override
        public InvoiceDetailsEntity createFromParcel(Parcel in) {
            return new InvoiceDetailsEntity(in);
        }

        @Override
        public InvoiceDetailsEntity[] newArray(int size) {
            return new InvoiceDetailsEntity[size];
        }
    };

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Date getDateToPay() {
        return mDateToPay;
    }

    public void setDateToPay(Date dateToPay) {
        mDateToPay = dateToPay;
    }

    public int getPayStatus() {
        return mPayStatus;
    }

    public void setPayStatus(int payStatus) {
        mPayStatus = payStatus;
    }

    public int getNotifyInvoiceId() {
        return mNotifyInvoiceId;
    }

    public void setNotifyInvoiceId(int notifyInvoiceId) {
        mNotifyInvoiceId = notifyInvoiceId;
    }

    /**
     * Returns the primitive field boxed, so the result is never null; 0 means the invoice had no
     * transaction id.
     */
    public Integer getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(Integer transactionId) {
        mTransactionId = transactionId;
    }

    public String getCheckDetails() {
        return mCheckDetails;
    }

    public void setCheckDetails(String checkDetails) {
        mCheckDetails = checkDetails;
    }

    public String getParameterLine() {
        return mParameterLine;
    }

    public void setParameterLine(String parameterLine) {
        mParameterLine = parameterLine;
    }
}
