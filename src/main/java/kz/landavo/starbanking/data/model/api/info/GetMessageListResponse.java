package kz.landavo.starbanking.data.model.api.info;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with the message list.
 */
public class GetMessageListResponse extends Response {


	public GetMessageListResponse() {
	}
}
