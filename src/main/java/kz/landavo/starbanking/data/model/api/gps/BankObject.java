/*
 * Gson model of one map point. Each field is filled from the JSON key in its annotation and can
 * only be read, through its getter.
 */
package kz.landavo.starbanking.data.model.api.gps;

import com.google.gson.annotations.SerializedName;

/**
 * One branch or ATM with its place, distance and opening state.
 */
public class BankObject {

	@SerializedName("id")
	private int mId;
	@SerializedName("description")
	private String mDescription;
	@SerializedName("address")
	private String mAddress;
	/**
	 * The distance arrives as text rather than a number, so no arithmetic is done on it here.
	 */
	@SerializedName("distance")
	private String mDistance;
	@SerializedName("type")
	private String mType;
	@SerializedName("code")
	private String mCode;
	/**
	 * Reads false when "is_working" is absent.
	 */
	@SerializedName("is_working")
	private boolean mIsWorking;
	@SerializedName("working_hours")
	private String mWorkingHours;
	/**
	 * Latitude and longitude are doubles, and each reads 0.0 when its key is missing.
	 */
	@SerializedName("latitude")
	private double mLatitude;
	@SerializedName("longitude")
	private double mLongitude;

	public BankObject() {
	}

	public int getId() {
		return mId;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getDistance() {
		return mDistance;
	}

	public String getType() {
		return mType;
	}

	public String getCode() {
		return mCode;
	}

	public boolean isWorking() {
		return mIsWorking;
	}

	public String getWorkingHours() {
		return mWorkingHours;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}
}
