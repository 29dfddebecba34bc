package kz.landavo.starbanking.data.model.entity.server_gallery;

/**
 * One picture of a card design gallery; url is the full address to load it from.
 */
public class GalleryItemEntity {

    public int id;
    public String name;
    public String url;
}
