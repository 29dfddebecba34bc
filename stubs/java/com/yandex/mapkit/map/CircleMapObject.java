/* Stand-in for com.yandex.mapkit.map.CircleMapObject (Yandex MapKit, not served): a filled circle on the map. */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Circle;

/**
 * This stub fixes stroke color and width when the circle is made, while the MapKit class also has
 * setters for both.
 */
public class CircleMapObject extends MapObject {
    private Circle geometry;
    int strokeColor;
    float strokeWidth;
    private int fillColor;

    CircleMapObject(Map map, Circle geometry, int strokeColor, float strokeWidth, int fillColor) {
        super(map);
        this.geometry = geometry;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.fillColor = fillColor;
    }

    @NonNull
    public Circle getGeometry() {
        return geometry;
    }

    public void setGeometry(@NonNull Circle geometry) {
        this.geometry = geometry;
        map.changed();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        map.changed();
    }
}
