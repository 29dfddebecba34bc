/*
 * Gson fills the single rate field from the "rate" key, on top of what the base reply carries.
 */
package kz.landavo.starbanking.data.model.api.info;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the rate between two currencies.
 */
public class GetExchangeRateResponse extends Response {

	/**
	 * Reads 0.0 when the reply has no "rate" key.
	 */
	@SerializedName("rate")
	private double mRate;

	public GetExchangeRateResponse() {
	}

	public double getRate() {
		return mRate;
	}
}
