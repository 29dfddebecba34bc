package kz.landavo.starbanking.data.model.api.products_card;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the branch where the client's last account was opened.
 */
public class LastAccountBranchResponse extends Response {


	public LastAccountBranchResponse() {
	}
}
