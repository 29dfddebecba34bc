package kz.landavo.starbanking.data.model.api.account;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply to the look-up of another client's card by number.
 */
public class GetThirdCardResponse extends Response {


	public GetThirdCardResponse() {
	}
}
