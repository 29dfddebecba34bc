/*
 * Holds one card limit copied from a CardLimit and can travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must read and write the same eleven fields
 * in the same order, six strings then five doubles, because a Parcel carries no field names.
 * Adding a field means changing both methods and keeping their order aligned.
 */
package kz.landavo.starbanking.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kz.landavo.starbanking.data.model.api.card.CardLimit;

public class CardLimitEntity implements Parcelable {

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<CardLimitEntity> CREATOR = new Creator<CardLimitEntity>() {
        @Override
        public CardLimitEntity createFromParcel(Parcel in) {
            return new CardLimitEntity(in);
        }

        @Override
        public CardLimitEntity[] newArray(int size) {
            return new CardLimitEntity[size];
        }
    };
    public String limitType;
    public String limitGroup;
    public String description;
    public String currency;
    public String fromdate;
    public String todate;
    public double amount;
    public double baseAmount;
    public double currentAmount;
    public double restAmount;
    public double maxAmount;

    public CardLimitEntity(CardLimit cardLimit) {
        limitType = cardLimit.getLimitType();
        limitGroup = cardLimit.getLimitGroup();
        description = cardLimit.getDescription();
        currency = cardLimit.getCurrency();
        fromdate = cardLimit.getFromdate();
        todate = cardLimit.getTodate();
        amount = cardLimit.getAmount();
        baseAmount = cardLimit.getBaseAmount();
        currentAmount = cardLimit.getCurrentAmount();
        restAmount = cardLimit.getRestAmount();
        maxAmount = cardLimit.getMaxAmount();
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Swapping two reads of
     * the same type, such as amount and baseAmount, would silently exchange their values.
     */
    protected CardLimitEntity(Parcel in) {
        limitType = in.readString();
        limitGroup = in.readString();
        description = in.readString();
        currency = in.readString();
        fromdate = in.readString();
        todate = in.readString();
        amount = in.readDouble();
        baseAmount = in.readDouble();
        currentAmount = in.readDouble();
        restAmount = in.readDouble();
        maxAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Only strings and doubles are written, with no file descriptors, so the content flags are
        // 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(limitType);
        parcel.writeString(limitGroup);
        parcel.writeString(description);
        parcel.writeString(currency);
        parcel.writeString(fromdate);
        parcel.writeString(todate);
        parcel.writeDouble(amount);
        parcel.writeDouble(baseAmount);
        parcel.writeDouble(currentAmount);
        parcel.writeDouble(restAmount);
        parcel.writeDouble(maxAmount);
    }
}
