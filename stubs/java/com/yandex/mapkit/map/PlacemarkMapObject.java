/* Stand-in for com.yandex.mapkit.map.PlacemarkMapObject (Yandex MapKit, not served): an icon at a point. */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    ImageProvider icon;
    IconStyle style = new IconStyle();
    float direction;

    PlacemarkMapObject(Map map, Point geometry) {
        super(map);
        this.geometry = geometry;
    }

    @NonNull
    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(@NonNull Point geometry) {
        this.geometry = geometry;
        map.changed();
    }

    public void setIcon(@NonNull ImageProvider image) {
        icon = image;
        map.changed();
    }

    public void setIcon(@NonNull ImageProvider image, @Nullable IconStyle style) {
        this.style = style != null ? style : new IconStyle();
        setIcon(image);
    }

    /** Degrees clockwise from north; turns the icon when its style says ROTATE. */
    public void setDirection(float direction) {
        this.direction = direction;
        map.changed();
    }
}
