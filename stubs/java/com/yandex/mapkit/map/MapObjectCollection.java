/* Stand-in for com.yandex.mapkit.map.MapObjectCollection (Yandex MapKit, not served): a group of map objects. */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds only placemarks, circles and clusterized collections and has no remove(MapObject), unlike
 * MapKit, which also adds polylines and polygons.
 */
public class MapObjectCollection extends MapObject {
    final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(Map map) {
        super(map);
    }

    @NonNull
    public PlacemarkMapObject addPlacemark(@NonNull Point point) {
        return add(new PlacemarkMapObject(map, point));
    }

    @NonNull
    public CircleMapObject addCircle(@NonNull Circle circle, int strokeColor, float strokeWidth, int fillColor) {
        return add(new CircleMapObject(map, circle, strokeColor, strokeWidth, fillColor));
    }

    @NonNull
    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(@NonNull ClusterListener clusterListener) {
        return add(new ClusterizedPlacemarkCollection(map, clusterListener));
    }

    /** Removes every object of the collection. */
    public void clear() {
        children.clear();
        map.changed();
    }

    private <T extends MapObject> T add(T child) {
        children.add(child);
        map.changed();
        return child;
    }
}
