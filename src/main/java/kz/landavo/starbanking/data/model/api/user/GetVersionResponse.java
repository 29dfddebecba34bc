package kz.landavo.starbanking.data.model.api.user;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the version of the server's translations.
 */
public class GetVersionResponse extends Response {

	@SerializedName("version")
	private int mVersion;

	public GetVersionResponse() {
	}

	public int getVersion() {
		return mVersion;
	}
}
