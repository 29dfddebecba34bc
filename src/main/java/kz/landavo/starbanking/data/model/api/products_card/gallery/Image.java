/*
 * Gson model of one gallery picture. Its fields come from the annotated keys and are read through
 * getters only.
 */
package kz.landavo.starbanking.data.model.api.products_card.gallery;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of the card design gallery.
 */
public class Image {

	@SerializedName("id")
	private int mId;
	@SerializedName("description")
	private String mDescription;
	/**
	 * The "image" key holds the picture value as a string.
	 */
	@SerializedName("image")
	private String mImage;

	public Image() {
	}

	public int getId() {
		return mId;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getImage() {
		return mImage;
	}
}
