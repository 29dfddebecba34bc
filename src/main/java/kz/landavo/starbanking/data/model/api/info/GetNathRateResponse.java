package kz.landavo.starbanking.data.model.api.info;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the national bank's rates.
 */
public class GetNathRateResponse extends Response {


	public GetNathRateResponse() {
	}
}
