/*
 * Stand-in for com.yandex.mapkit.map.IconStyle (Yandex MapKit, not served): where an icon hangs on its point (anchor,
 * fractions of its size; the center unless set), whether it turns, its drawing order and its scale.
 */
package com.yandex.mapkit.map;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public class IconStyle {
    PointF anchor = new PointF(0.5f, 0.5f);
    RotationType rotationType = RotationType.NO_ROTATION;
    float zIndex;
    float scale = 1f;

    @NonNull
    public IconStyle setAnchor(@NonNull PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    @NonNull
    public IconStyle setRotationType(@NonNull RotationType rotationType) {
        this.rotationType = rotationType;
        return this;
    }

    @NonNull
    public IconStyle setZIndex(@NonNull Float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @NonNull
    public IconStyle setScale(@NonNull Float scale) {
        this.scale = scale;
        return this;
    }
}
