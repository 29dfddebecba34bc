/*
 * Converts API gallery lists into gallery entities, each holding its images as item entities with
 * a full URL built from the image's file name. mapGalleryItems walks the galleries and calls
 * mapGalleryItem on each gallery's image list. Both methods return null for a null list and an
 * empty list for an empty one.
 */
package kz.landavo.starbanking.data.mapper;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.products_card.gallery.Gallery;
import kz.landavo.starbanking.data.model.api.products_card.gallery.Image;
import kz.landavo.starbanking.data.model.entity.server_gallery.GalleryEntity;
import kz.landavo.starbanking.data.model.entity.server_gallery.GalleryItemEntity;

public class GalleryMapper {
	public static ArrayList<GalleryEntity> mapGalleryItems (List<Gallery> galleryList){
		if (galleryList == null) {
			return null;
		}
		ArrayList<GalleryEntity> gelleryEntities = new ArrayList<>();

		for (Gallery gallery: galleryList) {
			GalleryEntity entity = new GalleryEntity();
			entity.id = gallery.getId();
			entity.name = gallery.getDescription();
			ArrayList<Image> images = gallery.getImages();
			// When a gallery has no image list, imagesList is left at whatever the entity starts
			// with.
			if (mapGalleryItem(images) != null) {
				entity.imagesList = mapGalleryItem(images);
			}
			gelleryEntities.add(entity);
		}
		return gelleryEntities;
	}

	public static ArrayList<GalleryItemEntity> mapGalleryItem(List<Image> imagesGallery) {
		if (imagesGallery == null) {
			return null;
		}
		ArrayList<GalleryItemEntity> list = new ArrayList<>();
		for (Image image : imagesGallery) {
			GalleryItemEntity entity = new GalleryItemEntity();
			entity.id = image.getId();
			entity.name = image.getDescription();
			// The URL is a fixed gallery resource prefix joined directly to the image name, with
			// no separator or encoding added.
			entity.url = "https://m.bank.example/resources/gallery/" + image.getImage();
			list.add(entity);
		}
		return list;
	}

	private GalleryMapper() {
		throw new IllegalAccessError("Util class");
	}
}
