/*
 * Holds the full description of a payment service: provider, logo, check type, operation type,
 * service code, notify flag and description, plus its navigation entries and the input parameters
 * a payment form needs. It can travel between Android components as a Parcelable. The outer class
 * and both nested types each pair writeToParcel with a protected Parcel constructor that reads the
 * same values in the same order, and expose a CREATOR that Android uses to call that constructor.
 * The outer parcel form carries only four of the outer fields and neither list. Parameter also
 * offers a named ArrayList subtype for holding parameters.
 */
package kz.landavo.starbanking.data.model.entity.pay_service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public class PayServiceDetailEntity implements Parcelable{

    private String mServiceProvider;
    private String mLogo;
    /**
     * Boxed Integer, so unlike the boolean notify flag it can be null when never set.
     */
    private Integer mCheckType;
    private String mOperationType;
    private String mService;
    private boolean mNotify;
    private String mServiceDesc;
    /**
     * Both lists stay null until a setter assigns them; nothing here creates an empty default.
     */
    private java.util.List<Navigation> mNavigation;
    private java.util.List<Parameter> mParameters;

    /**
     * Leaves every reference field null and the notify flag false, so callers fill the object
     * through the setters.
     */
    public PayServiceDetailEntity() {
    }

    public String getServiceProvider() {
        return mServiceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        mServiceProvider = serviceProvider;
    }

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public Integer getCheckType() {
        return mCheckType;
    }

    public void setCheckType(Integer checkType) {
        mCheckType = checkType;
    }

    public String getOperationType() {
        return mOperationType;
    }

    public void setOperationType(String operationType) {
        mOperationType = operationType;
    }

    public String getService() {
        return mService;
    }

    public void setService(String service) {
        mService = service;
    }

    public boolean isNotify() {
        return mNotify;
    }

    public void setNotify(boolean notify) {
        mNotify = notify;
    }

    public String getServiceDesc() {
        return mServiceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        mServiceDesc = serviceDesc;
    }

    public java.util.List<Navigation> getNavigation() {
        return mNavigation;
    }

    public void setNavigation(java.util.List<Navigation> navigation) {
        mNavigation = navigation;
    }

    public java.util.List<Parameter> getParameters() {
        return mParameters;
    }

    public void setParameters(java.util.List<Parameter> parameters) {
        mParameters = parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so these four values (operation type, service, notify flag,
        // description) must be read back in exactly this order by the Parcel constructor; swapping
        // two lines would shift every later value.
        dest.writeString(this.mOperationType);
        dest.writeString(this.mService);
        // The boolean goes out as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.mNotify ? (byte) 1 : (byte) 0);
        dest.writeString(this.mServiceDesc);
    }

    /**
     * Mirrors writeToParcel step for step; fields not in the parcel keep their Java defaults (null
     * or false).
     */
    protected PayServiceDetailEntity(Parcel in) {
        this.mOperationType = in.readString();
        this.mService = in.readString();
        this.mNotify = in.readByte() != 0;
        this.mServiceDesc = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild instances; createFromParcel delegates
     * to the protected constructor and newArray allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<PayServiceDetailEntity> CREATOR = new Parcelable.Creator<PayServiceDetailEntity>() {
        @Override
        public PayServiceDetailEntity createFromParcel(Parcel source) {
            return new PayServiceDetailEntity(source);
        }

        @Override
        public PayServiceDetailEntity[] newArray(int size) {
            return new PayServiceDetailEntity[size];
        }
    };

    /**
     * A code and description pair; its parcel form carries both strings, code first.
     */
    public static class Navigation implements Parcelable {

        private String mCode;
        private String mDescription;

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here must match the Parcel constructor below, which reads code then
            // description.
            dest.writeString(this.mCode);
            dest.writeString(this.mDescription);
        }

        public Navigation() {
        }

        protected Navigation(Parcel in) {
            this.mCode = in.readString();
            this.mDescription = in.readString();
        }

        public static final Parcelable.Creator<Navigation> CREATOR = new Parcelable.Creator<Navigation>() {
            @Override
            public Navigation createFromParcel(Parcel source) {
                return new Navigation(source);
            }

            @Override
            public Navigation[] newArray(int size) {
                return new Navigation[size];
            }
        };
    }

    /**
     * Describes one input field of a payment: its name, description, value, integer size bounds,
     * mask, note, type, parameter type and regexp clause, all carried through the parcel.
     */
    public static class Parameter implements Parcelable {

        private String mParameter;
        private String mDescription;
        private String mValue;
        /**
         * The size bounds are plain ints, so they read 0 when never set rather than null.
         */
        private int mMinSize;
        private int mMaxSize;
        private String mMask;
        private String mNote;
        private String mType;
        private String mParameterType;
        private String mRegexpClause;

        public String getParameter() {
            return mParameter;
        }

        public void setParameter(String parameter) {
            mParameter = parameter;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public String getValue() {
            return mValue;
        }

        public void setValue(String value) {
            mValue = value;
        }

        public int getMinSize() {
            return mMinSize;
        }

        public void setMinSize(int minSize) {
            mMinSize = minSize;
        }

        public int getMaxSize() {
            return mMaxSize;
        }

        public void setMaxSize(int maxSize) {
            mMaxSize = maxSize;
        }

        public String getMask() {
            return mMask;
        }

        public void setMask(String mask) {
            mMask = mask;
        }

        public String getNote() {
            return mNote;
        }

        public void setNote(String note) {
            mNote = note;
        }

        public String getType() {
            return mType;
        }

        public void setType(String type) {
            mType = type;
        }

        public String getParameterType() {
            return mParameterType;
        }

        public void setParameterType(String parameterType) {
            mParameterType = parameterType;
        }

        public String getRegexpClause() {
            return mRegexpClause;
        }

        public void setRegexpClause(String regexpClause) {
            mRegexpClause = regexpClause;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ten values in a fixed sequence, with the two ints between strings; the Parcel
            // constructor reads them in the same order, so adding a field means adding it at the
            // same position in both places.
            dest.writeString(this.mParameter);
            dest.writeString(this.mDescription);
            dest.writeString(this.mValue);
            dest.writeInt(this.mMinSize);
            dest.writeInt(this.mMaxSize);
            dest.writeString(this.mMask);
            dest.writeString(this.mNote);
            dest.writeString(this.mType);
            dest.writeString(this.mParameterType);
            dest.writeString(this.mRegexpClause);
        }

        public Parameter() {
        }

        /**
         * Reads exactly the sequence written by writeToParcel: seven strings split by the two ints
         * after the third string.
         */
        protected Parameter(Parcel in) {
            this.mParameter = in.readString();
            this.mDescription = in.readString();
            this.mValue = in.readString();
            this.mMinSize = in.readInt();
            this.mMaxSize = in.readInt();
            this.mMask = in.readString();
            this.mNote = in.readString();
            this.mType = in.readString();
            this.mParameterType = in.readString();
            this.mRegexpClause = in.readString();
        }

        public static final Parcelable.Creator<Parameter> CREATOR = new Parcelable.Creator<Parameter>() {
            @Override
            public Parameter createFromParcel(Parcel source) {
                return new Parameter(source);
            }

            @Override
            public Parameter[] newArray(int size) {
                return new Parameter[size];
            }
        };

        /**
         * An ArrayList of Parameter with the same three constructors as ArrayList, giving a
         * concrete named type for a parameter list; it adds no behavior.
         */
        public static class List extends ArrayList<Parameter> {
            public List(int initialCapacity) {
                super(initialCapacity);
            }

            public List() {
            }

            public List(Collection<? extends Parameter> c) {
                super(c);
            }

        }

    }

}
