package kz.landavo.starbanking.data.model.api.auth;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply to CONNECT: the client's profile and the session code that the card-to-card host expects.
 */
public class ConnectResponse extends Response {

	@SerializedName("sessionCode")
	private String mSessionCode;
	@SerializedName("name")
	private String mName;
	@SerializedName("login")
	private String mLogin;
	@SerializedName("iin")
	private String mIin;

	public ConnectResponse() {
	}

	public String getSessionCode() {
		return mSessionCode;
	}

	public String getName() {
		return mName;
	}

	public String getLogin() {
		return mLogin;
	}

	public String getIin() {
		return mIin;
	}
}
