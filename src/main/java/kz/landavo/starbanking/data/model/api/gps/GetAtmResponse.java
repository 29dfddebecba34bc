package kz.landavo.starbanking.data.model.api.gps;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the ATMs near a point, grouped by distance.
 */
public class GetAtmResponse extends Response<GetAllBankObjects> {


	public GetAtmResponse() {
	}

	public GetAtmResponse(boolean success, GetAllBankObjects reason) {
		super(success, reason);
	}
}
