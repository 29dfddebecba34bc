/*
 * Stand-in for com.yandex.mapkit.MapKit (Yandex MapKit, not served): between onStart and onStop its user location
 * layers follow the device location.
 */
package com.yandex.mapkit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

import java.util.ArrayList;
import java.util.List;

public class MapKit {
    private final Context context;
    private final List<UserLocationLayer> layers = new ArrayList<>();
    private boolean started;

    MapKit(Context context) {
        this.context = context;
    }

    public void onStart() {
        started = true;
        for (UserLocationLayer layer : layers) {
            layer.start();
        }
    }

    public void onStop() {
        started = false;
        for (UserLocationLayer layer : layers) {
            layer.stop();
        }
    }

    @NonNull
    public UserLocationLayer createUserLocationLayer(@NonNull MapWindow mapWindow) {
        UserLocationLayer layer = new UserLocationLayer(context, mapWindow);
        layers.add(layer);
        if (started) {
            layer.start();
        }
        return layer;
    }
}
