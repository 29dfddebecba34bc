/*
 * Gson model of one rate row. Each field takes the JSON key in its annotation and has only a
 * getter.
 */
package kz.landavo.starbanking.data.model.api.info;

import com.google.gson.annotations.SerializedName;

/**
 * The buy and sell rate of one currency, with their change since the last quote.
 */
public class Rate {

	@SerializedName("currency")
	private String mCurrency;
	@SerializedName("sell")
	private double mSell;
	/**
	 * Both delta fields are plain doubles and read 0.0 when absent.
	 */
	@SerializedName("sellDelta")
	private double mSellDelta;
	@SerializedName("purchase")
	private double mPurchase;
	@SerializedName("purchaseDelta")
	private double mPurchaseDelta;
	/**
	 * The date stays a string; nothing here parses it.
	 */
	@SerializedName("curdate")
	private String mCurdate;
	/**
	 * Read as a long, so a fractional JSON number under "value" fails to parse.
	 */
	@SerializedName("value")
	private long mValue;

	public Rate() {
	}

	public String getCurrency() {
		return mCurrency;
	}

	public double getSell() {
		return mSell;
	}

	public double getSellDelta() {
		return mSellDelta;
	}

	public double getPurchase() {
		return mPurchase;
	}

	public double getPurchaseDelta() {
		return mPurchaseDelta;
	}

	public String getCurdate() {
		return mCurdate;
	}

	public long getValue() {
		return mValue;
	}
}
