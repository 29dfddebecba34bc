package kz.landavo.starbanking.data.model.api.auth;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply to the request for an SMS code to the card's phone.
 */
public class GetOtpCardCellResponse extends Response {


	public GetOtpCardCellResponse() {
	}
}
