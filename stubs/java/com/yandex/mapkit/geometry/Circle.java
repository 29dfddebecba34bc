/* Stand-in for com.yandex.mapkit.geometry.Circle (Yandex MapKit, not served): a center and a radius in meters. */
package com.yandex.mapkit.geometry;

import androidx.annotation.NonNull;

public class Circle {
    private final Point center;
    private final float radius;

    public Circle(@NonNull Point center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    @NonNull
    public Point getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
