/*
 * Carries a string-to-string parameter map through a Parcel by writing the whole HashMap as one
 * Serializable value. setParams stores the caller's map reference and getParams returns it as-is,
 * so later changes a caller makes to that map show up in the entity.
 */
package kz.landavo.starbanking.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CodeRequestEntity implements Parcelable {

    private HashMap<String, String> mParams;

    /**
     * Leaves the map null until setParams is called, so getParams can return null.
     */
    public CodeRequestEntity() {

    }

    protected CodeRequestEntity(Parcel in) {
        // This unchecked cast relies on writeToParcel having written a HashMap<String, String>.
        // Because generic types are erased, a mismatch would surface only when an entry is read.
        mParams = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<CodeRequestEntity> CREATOR = new Creator<CodeRequestEntity>() {
        @Override
        public CodeRequestEntity createFromParcel(Parcel in) {
            return new CodeRequestEntity(in);
        }

        @Override
        public CodeRequestEntity[] newArray(int size) {
            return new CodeRequestEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mParams);
    }

    public HashMap<String, String> getParams() {
        return mParams;
    }

    public void setParams(HashMap<String, String> params) {
        mParams = params;
    }
}
