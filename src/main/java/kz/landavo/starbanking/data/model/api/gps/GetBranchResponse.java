package kz.landavo.starbanking.data.model.api.gps;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the branches near a point, grouped by distance.
 */
public class GetBranchResponse extends Response<GetAllBankObjects> {


	public GetBranchResponse() {
	}

	public GetBranchResponse(boolean success, GetAllBankObjects reason) {
		super(success, reason);
	}
}
