/*
 * Stand-in for com.yandex.mapkit.user_location.UserLocationView (Yandex MapKit, not served): the map objects that
 * show the device location: a pin, an arrow shown instead of it while the heading is known, and the accuracy circle.
 */
package com.yandex.mapkit.user_location;

import androidx.annotation.NonNull;

import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

public class UserLocationView {
    private final PlacemarkMapObject pin;
    private final PlacemarkMapObject arrow;
    private final CircleMapObject accuracyCircle;

    UserLocationView(PlacemarkMapObject pin, PlacemarkMapObject arrow, CircleMapObject accuracyCircle) {
        this.pin = pin;
        this.arrow = arrow;
        this.accuracyCircle = accuracyCircle;
    }

    @NonNull
    public PlacemarkMapObject getPin() {
        return pin;
    }

    @NonNull
    public PlacemarkMapObject getArrow() {
        return arrow;
    }

    @NonNull
    public CircleMapObject getAccuracyCircle() {
        return accuracyCircle;
    }
}
