package kz.landavo.starbanking.data.model.api.info;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the branches of a division.
 */
public class GetDivisionListBranchResponse extends Response {


	public GetDivisionListBranchResponse() {
	}
}
