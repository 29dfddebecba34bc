package kz.landavo.starbanking.data.model.api.auth;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply to the third step of remote registration: the key that the next step sends back.
 */
public class RemoteRegistrationThirdStepResponse extends Response {

	@SerializedName("key")
	private String mKey;

	public RemoteRegistrationThirdStepResponse() {
	}

	public String getKey() {
		return mKey;
	}
}
