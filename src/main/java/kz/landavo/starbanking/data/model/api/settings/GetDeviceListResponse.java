/*
 * Carries the "list" of Device entries and the "current_device_id" of a reply. The list field is
 * created once, and the setter refills that same list rather than swapping it. Equality and
 * hashing cover both fields plus the Response state, while toString prints only the two fields.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class GetDeviceListResponse extends Response {

    /**
     * Final, so a caller holding the list from getDeviceArrayList sees later setter changes
     * instead of a stale object.
     */
    @SerializedName("list")
    private final ArrayList<Device> mDeviceArrayList = new ArrayList<>();
    @SerializedName("current_device_id")
    String currentDeviceId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetDeviceListResponse that = (GetDeviceListResponse) o;

        if (mDeviceArrayList != null ? !mDeviceArrayList.equals(that.mDeviceArrayList) : that.mDeviceArrayList != null)
            return false;
        return currentDeviceId != null ? currentDeviceId.equals(that.currentDeviceId) : that.currentDeviceId == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mDeviceArrayList != null ? mDeviceArrayList.hashCode() : 0);
        result = 31 * result + (currentDeviceId != null ? currentDeviceId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetDeviceListResponse{" +
                "mDeviceArrayList=" + mDeviceArrayList +
                ", currentDeviceId='" + currentDeviceId + '\'' +
                '}';
    }

    public ArrayList<Device> getDeviceArrayList() {
        return mDeviceArrayList;
    }

    /**
     * Clears first and copies in only a non-null argument, so passing null leaves an empty list,
     * never null; later changes to the passed list do not reach this one.
     */
    public void setDeviceArrayList(ArrayList<Device> deviceArrayList) {
        mDeviceArrayList.clear();
        if (deviceArrayList != null)
            mDeviceArrayList.addAll(deviceArrayList);
    }

    public String getCurrentDeviceId() {
        return currentDeviceId;
    }

    public void setCurrentDeviceId(String currentDeviceId) {
        this.currentDeviceId = currentDeviceId;
    }
}
