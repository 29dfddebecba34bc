/*
 * Gson model of one bound device. Each field is filled from its annotated key and exposed by a
 * getter only.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

/**
 * A device bound to the client's account.
 */
public class Device {

	@SerializedName("device_id")
	private String mDeviceId;
	@SerializedName("os")
	private String mOs;
	/**
	 * The status is an int and reads 0 when the key is absent.
	 */
	@SerializedName("status")
	private int mStatus;
	@SerializedName("manufacturer")
	private String mManufacturer;
	/**
	 * The "product" key is stored here and read through getProduct.
	 */
	@SerializedName("product")
	private String mProduct;
	@SerializedName("os_version")
	private String mOsVersion;
	@SerializedName("app_version")
	private String mAppVersion;
	/**
	 * The last-online time is kept as text, with no date parsing.
	 */
	@SerializedName("last_online")
	private String mLastOnline;

	public Device() {
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public String getOs() {
		return mOs;
	}

	public int getStatus() {
		return mStatus;
	}

	public String getManufacturer() {
		return mManufacturer;
	}

	public String getProduct() {
		return mProduct;
	}

	public String getOsVersion() {
		return mOsVersion;
	}

	public String getAppVersion() {
		return mAppVersion;
	}

	public String getLastOnline() {
		return mLastOnline;
	}
}
