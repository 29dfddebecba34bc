package kz.landavo.starbanking.data.model.api.info;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply with a message attachment.
 */
public class DownloadAttachFileResponse extends Response {


	public DownloadAttachFileResponse() {
	}
}
