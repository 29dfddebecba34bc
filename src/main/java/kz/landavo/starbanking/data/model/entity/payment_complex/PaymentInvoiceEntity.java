/*
 * Models one invoice: id, name, description text, expiry and form dates, and the list of services
 * it covers, as a Parcelable. It can be built from a parcel or from raw strings whose dates are
 * parsed with DateUtils. equals and hashCode use the same five fields, and getAmount totals the
 * services' fixed sums.
 */
package kz.landavo.starbanking.data.model.entity.payment_complex;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kz.landavo.starbanking.util.DateUtils;

public class PaymentInvoiceEntity implements Parcelable {

    private String mId;
    private String mName;
    private Date mExpDate;
    private Date mFormDate;
    private List<PaymentServiceEntity> mServices;

    /**
     * Starts as an empty string, but both constructors overwrite it, so it can still become null.
     */
    private String desc = "";

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Reads desc first, then id, name, the two dates as longs and the service array, exactly the
     * order writeToParcel uses.
     */
    public PaymentInvoiceEntity(Parcel in) {
        desc = in.readString();
        mId = in.readString();
        mName = in.readString();
        long exp = in.readLong();
        // Zero in the parcel stands for a null date, since writeToParcel writes 0 when the date is
        // missing.
        mExpDate = exp == 0 ? null : new Date(exp);
        long form = in.readLong();
        mFormDate = form == 0 ? null : new Date(form);
        Parcelable[] services = in.readParcelableArray(PaymentServiceEntity.class.getClassLoader());
        // Converts the Parcelable[] into a typed array before wrapping it, giving a fixed-size
        // list; a null array yields an empty ArrayList instead.
        if (services != null)
            mServices = Arrays.asList(Arrays.copyOf(services, services.length, PaymentServiceEntity[].class));
        else
            mServices = new ArrayList<>();
    }

    /**
     * Date strings are parsed with the pattern passed to DateUtils; any exception during parsing
     * leaves that date null instead of failing construction, so one bad date does not stop the
     * other from being set.
     */
    public PaymentInvoiceEntity(String id, String name, String mdesc, String expDate, String formDate, List<PaymentServiceEntity> services) {
        mId = id;
        mName = name;
        desc = mdesc;
        try {
            mExpDate = DateUtils.stringToDate(expDate, "dd.MM.yyy");
        } catch (Exception e) {
            mExpDate = null;
        }
        try {
            mFormDate = DateUtils.stringToDate(formDate, "dd.MM.yyy");
        } catch (Exception e) {
            mFormDate = null;
        }
        mServices = services;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(desc);
        parcel.writeString(mId);
        parcel.writeString(mName);
        // Dates go out as epoch milliseconds, with null written as 0 to match the reader.
        parcel.writeLong(mExpDate == null ? 0 : mExpDate.getTime());
        parcel.writeLong(mFormDate == null ? 0 : mFormDate.getTime());
        PaymentServiceEntity[] services = new PaymentServiceEntity[mServices.size()];
        services = mServices.toArray(services);
        parcel.writeParcelableArray(services, i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentInvoiceEntity that = (PaymentInvoiceEntity) o;

        if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mExpDate != null ? !mExpDate.equals(that.mExpDate) : that.mExpDate != null) return false;
        if (mFormDate != null ? !mFormDate.equals(that.mFormDate) : that.mFormDate != null) return false;
        return mServices != null ? mServices.equals(that.mServices) : that.mServices == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the usual multiply-by-31 scheme, null
        // counting as 0, so objects that are equal get equal hashes.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mExpDate != null ? mExpDate.hashCode() : 0);
        result = 31 * result + (mFormDate != null ? mFormDate.hashCode() : 0);
        result = 31 * result + (mServices != null ? mServices.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaymentInvoiceEntity> CREATOR = new Creator<PaymentInvoiceEntity>() {
        @Override
        public PaymentInvoiceEntity createFromParcel(Parcel in) {
            return new PaymentInvoiceEntity(in);
        }

        @Override
        public PaymentInvoiceEntity[] newArray(int size) {
            return new PaymentInvoiceEntity[size];
        }
    };

    /**
     * Returns the same static CREATOR instance.
     */
    public static Parcelable.Creator<PaymentInvoiceEntity> getCREATOR() {
        return CREATOR;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public Date getExpDate() {
        return mExpDate;
    }

    public void setExpDate(Date expDate) {
        this.mExpDate = expDate;
    }

    public Date getFormDate() {
        return mFormDate;
    }

    public void setFormDate(Date formDate) {
        this.mFormDate = formDate;
    }

    public List<PaymentServiceEntity> getServices() {
        return mServices;
    }

    public void setServices(List<PaymentServiceEntity> services) {
        this.mServices = services;
    }

    /**
     * Sums each service's fixed sum as a double, counting null as 0; for services with sums 100,
     * null and 250.5 the result is 350.5. An empty list gives 0.0.
     */
    public double getAmount(){
        double amount = 0.0;
        for (PaymentServiceEntity entity: mServices)
            amount += entity.getFixSum() == null ? 0 : entity.getFixSum().doubleValue();
        return amount;
    }
}
