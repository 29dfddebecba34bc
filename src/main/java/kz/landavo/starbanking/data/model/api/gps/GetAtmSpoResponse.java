package kz.landavo.starbanking.data.model.api.gps;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the ATMs of the service points.
 */
public class GetAtmSpoResponse extends Response {


	public GetAtmSpoResponse() {
	}
}
