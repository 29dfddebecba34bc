/*
 * Gson model of one gallery group: its id, its description and the Image list read from "images".
 */
package kz.landavo.starbanking.data.model.api.products_card.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A group of card design pictures.
 */
public class Gallery {

	@SerializedName("id")
	private int mId;
	@SerializedName("description")
	private String mDescription;
	/**
	 * Null when the "images" key is absent, and getImages returns this same list.
	 */
	@SerializedName("images")
	private ArrayList<Image> mImages;

	public Gallery() {
	}

	public int getId() {
		return mId;
	}

	public String getDescription() {
		return mDescription;
	}

	public ArrayList<Image> getImages() {
		return mImages;
	}
}
