/*
 * Holds a last and first name, a show flag, an iin string and a customer string read from JSON,
 * behind getters and setters. It does not override equals or hashCode itself.
 */
package kz.landavo.starbanking.data.model.api.user;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetLatinFioResponse extends Response {

    @SerializedName("lastname")
    String mLastName;

    @SerializedName("firstname")
    String mFirstName;

    /**
     * Read from fio_show and exposed through isShow and setShow, so the accessor names differ from
     * both the key and the field.
     */
    @SerializedName("fio_show")
    boolean mIsShow;

    @SerializedName("iin")
    String mIin;

    @SerializedName("customer")
    String mCustomer;

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public boolean isShow() {
        return mIsShow;
    }

    public void setShow(boolean show) {
        mIsShow = show;
    }

    public String getIin() {
        return mIin;
    }

    public void setIin(String iin) {
        this.mIin = iin;
    }

    public String getCustomer() {
        return mCustomer;
    }

    public void setCustomer(String customer) {
        this.mCustomer = customer;
    }
}
