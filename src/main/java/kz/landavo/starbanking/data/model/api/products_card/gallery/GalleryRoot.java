/*
 * Carries the "gallery" JSON array of a reply, alongside the fields it inherits from Response.
 */
package kz.landavo.starbanking.data.model.api.products_card.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class GalleryRoot extends Response {

    @SerializedName("gallery")
    ArrayList<Gallery> mGalleryItems;

    /**
     * Returns the stored list itself, not a copy, or null when the reply had no "gallery" key.
     */
    public ArrayList<Gallery> getGalleryItems() {
        return mGalleryItems;
    }

    public void setGalleryItems(ArrayList<Gallery> galleryItems) {
        mGalleryItems = galleryItems;
    }
}
