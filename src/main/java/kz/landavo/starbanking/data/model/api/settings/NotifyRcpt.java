/*
 * Models one notification recipient as an address, an integer status and a type string, set
 * through either constructor or through setters. Equality and hashing combine all three fields,
 * and two null strings count as equal.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

public class NotifyRcpt {

    /**
     * The annotation type declares no elements, so it serves only to group the three recipient
     * type strings as constants.
     */
    public @interface NotifyRcptType {
        String NOTIFY_EMAIL = "NOTIFY_EMAIL";
        String NOTIFY_SMS = "NOTIFY_SMS";
        String NOTIFY_SYSTEM = "NOTIFY_SYSTEM";
    }

    @SerializedName("address")
    String address;

    @SerializedName("status")
    int status;

    @SerializedName("type")
    String type;

    /**
     * Leaves address and type null and status 0 until setters run.
     */
    public NotifyRcpt() {}

    public NotifyRcpt(String address, int status, String type) {
        this.address = address;
        this.status = status;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotifyRcpt notifyRcpt = (NotifyRcpt) o;

        if (status != notifyRcpt.status) return false;
        if (address != null ? !address.equals(notifyRcpt.address) : notifyRcpt.address != null)
            return false;
        return type != null ? type.equals(notifyRcpt.type) : notifyRcpt.type == null;

    }

    @Override
    public int hashCode() {
        // Starts from the address hash, then folds in status and type with 31; for a null address,
        // status 2 and a null type the result is (0*31+2)*31+0 = 62.
        int result = address != null ? address.hashCode() : 0;
        result = 31 * result + status;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotifyRcpt{" +
                "address='" + address + '\'' +
                ", status=" + status +
                ", type='" + type + '\'' +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
