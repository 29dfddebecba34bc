package kz.landavo.starbanking.data.model.api.products_card;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the branch where the client's last account was opened.
 */
public class LastAccountBranchResponse extends Response {

	/**
	 * Code of that branch, sent as the division of a new account.
	 */
	@SerializedName("code")
	public String code;

	public LastAccountBranchResponse() {
	}
}
