/*
 * Builds a display model from a Device record. It flags whether the device matches the current
 * device id and reduces the raw status and OS string to BlockStatus and Platform codes. Sorting a
 * list of these puts the current device first and the rest by last-online time, newest first,
 * parsing each time string with a fixed day.month.year pattern. getDeviceName joins the
 * manufacturer and product for display.
 */
package kz.landavo.starbanking.data.model.entity;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kz.landavo.starbanking.data.model.api.settings.Device;

import timber.log.Timber;

public class DeviceEntity implements Comparable<DeviceEntity> {

    public String deviceId;
    public boolean isCurrent;
    public String os;
    public int blockStatus;
    public int platform;
    private String manufacturer;
    private String product;
    public String version;
    public String appVersion;
    public String lastOnline;

    public DeviceEntity(Device device, String currentDeviceId) {
        this.deviceId = device.getDeviceId();
        this.isCurrent = TextUtils.equals(deviceId, currentDeviceId);
        this.os = device.getOs();
        // Only status 1 counts as ACTIVE; every other value, including 0, maps to BLOCKED.
        this.blockStatus = device.getStatus() == 1 ? BlockStatus.ACTIVE : BlockStatus.BLOCKED;
        // Only the exact string "Android" maps to ANDROID. Any other OS value, including null or a
        // lower-case "android", is treated as IOS.
        this.platform = TextUtils.equals(device.getOs(), "Android") ? Platform.ANDROID : Platform.IOS;
        this.manufacturer = device.getManufacturer();
        this.product = device.getProduct();
        this.version = device.getOsVersion();
        this.appVersion = device.getAppVersion();
        this.lastOnline = device.getLastOnline();
    }

    @Override
    public int compareTo(DeviceEntity o) {
        if (this.isCurrent) {
            return -1;
        } else if (o.isCurrent) {
            return 1;
        }
        // most recently online first
        return Long.compare(stringToDate(o.lastOnline).getTime(), stringToDate(this.lastOnline).getTime());
    }

    public String getDeviceName() {
        StringBuilder deviceName = new StringBuilder();
        if (manufacturer != null) {
            deviceName.append(manufacturer).append(" ");
        }

        if (product != null) {
            deviceName.append(product);
        }

        // trim removes the trailing space left when only a manufacturer is present. When both
        // values are null, the name is an empty string.
        return deviceName.toString().trim();
    }

    /**
     * A null or unparsable string is logged through Timber and replaced by the current time, so
     * such a device sorts as if it had just been online.
     */
    public Date stringToDate(String aDate) {

        Date date = new Date();

        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd.MM.yyyy' 'HH:mm:ss", Locale.US);

        try {
            date = simpledateformat.parse(aDate);
        } catch (Exception e) {
            Timber.e(e);
        }
        return date;
    }


    public @interface Platform {
        int ANDROID = 1;
        int IOS = 2;
    }

    public @interface BlockStatus {
        int ACTIVE = 1;
        int BLOCKED = 2;
    }
}
