package kz.landavo.starbanking.data.model.api.file;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

/**
 * Reply to an upload: the id the server gave the stored file.
 */
public class UploadResponse extends Response {

	@SerializedName("image_id")
	private String mImageId;

	public UploadResponse() {
	}

	public String getImageId() {
		return mImageId;
	}
}
