package kz.landavo.starbanking.data.model.api.auth;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply to the first step of remote registration: the key that the next step sends back.
 */
public class RemoteRegistrationFirstStepResponse extends Response {

	@SerializedName("key")
	private String mKey;

	public RemoteRegistrationFirstStepResponse() {
	}

	public String getKey() {
		return mKey;
	}
}
