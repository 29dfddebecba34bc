/*
 * Holds a gallery's id, its name and its image items, starting with an empty list.
 */
package kz.landavo.starbanking.data.model.entity.server_gallery;

import java.util.ArrayList;

public class GalleryEntity {

    public int id;
    public String name;
    public ArrayList<GalleryItemEntity> imagesList = new ArrayList<>();
}
