/*
 * Holds the short form of a payment service (code, description, direct-online flag and logo image)
 * as a Parcelable, and offers a named list type for it. writeToParcel and the Parcel constructor
 * handle all four fields in the same order, and CREATOR lets Android rebuild instances through
 * that constructor.
 */
package kz.landavo.starbanking.data.model.entity.pay_service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public class PayServiceShortEntity implements Parcelable {

    private String mCode;
    private String mDescription;
    private boolean mDirectOnline;
    private String mLogoImage;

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

    public boolean isDirectOnline() {
        return mDirectOnline;
    }

    public void setDirectOnline(boolean directOnline) {
        mDirectOnline = directOnline;
    }

    public String getLogoImage() {
        return mLogoImage;
    }

    public void setLogoImage(String logoImage) {
        mLogoImage = logoImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCode);
        dest.writeString(this.mDescription);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.mDirectOnline ? (byte) 1 : (byte) 0);
        dest.writeString(this.mLogoImage);
    }

    public PayServiceShortEntity() {
    }

    /**
     * Reads in the write order: code, description, flag byte (any non-zero value is true), logo
     * image.
     */
    protected PayServiceShortEntity(Parcel in) {
        this.mCode = in.readString();
        this.mDescription = in.readString();
        this.mDirectOnline = in.readByte() != 0;
        this.mLogoImage = in.readString();
    }

    public static final Parcelable.Creator<PayServiceShortEntity> CREATOR = new Parcelable.Creator<PayServiceShortEntity>() {
        @Override
        public PayServiceShortEntity createFromParcel(Parcel source) {
            return new PayServiceShortEntity(source);
        }

        @Override
        public PayServiceShortEntity[] newArray(int size) {
            return new PayServiceShortEntity[size];
        }
    };

    /**
     * A concrete ArrayList subtype of PayServiceShortEntity whose three constructors forward to
     * ArrayList; it adds no behavior.
     */
    public static class List extends ArrayList<PayServiceShortEntity> {
        public List(int initialCapacity) {
            super(initialCapacity);
        }

        public List() {
        }

        public List(Collection<? extends PayServiceShortEntity> c) {
            super(c);
        }

    }
}
