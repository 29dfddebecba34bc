package kz.landavo.starbanking.repository.remote;

import com.google.gson.annotations.SerializedName;

/**
 * A failed reply: the usual envelope, with the error text in reason, plus the server's error code.
 */
public class ErrorResponse extends Response<String> {

	@SerializedName("code")
	private String mCode;

	public String getCode() {
		return mCode;
	}
}
