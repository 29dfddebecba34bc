package kz.landavo.starbanking.data.model.api.auth;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply to the second step of remote registration: the key that the next step sends back.
 */
public class RemoteRegistrationSecondStepResponse extends Response {

	@SerializedName("key")
	private String mKey;

	public RemoteRegistrationSecondStepResponse() {
	}

	public String getKey() {
		return mKey;
	}
}
