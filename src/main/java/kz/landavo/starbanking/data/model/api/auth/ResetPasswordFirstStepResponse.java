package kz.landavo.starbanking.data.model.api.auth;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply to the first step of the password reset: the key that the next step sends back.
 */
public class ResetPasswordFirstStepResponse extends Response {

	@SerializedName("key")
	private String mKey;

	public ResetPasswordFirstStepResponse() {
	}

	public String getKey() {
		return mKey;
	}
}
