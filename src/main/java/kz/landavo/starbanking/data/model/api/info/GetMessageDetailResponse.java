/*
 * Adds no fields of its own; everything it carries comes from Response.
 */
package kz.landavo.starbanking.data.model.api.info;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with one message.
 */
public class GetMessageDetailResponse extends Response {


	public GetMessageDetailResponse() {
	}
}
