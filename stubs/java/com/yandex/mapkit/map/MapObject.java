/*
 * Stand-in for com.yandex.mapkit.map.MapObject (Yandex MapKit, not served): something drawn on the map, with user
 * data, visibility and tap listeners, which the map window fires for a tap on it.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public abstract class MapObject {
    final Map map;
    private Object userData;
    private boolean visible = true;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    MapObject(Map map) {
        this.map = map;
    }

    @Nullable
    public Object getUserData() {
        return userData;
    }

    public void setUserData(@Nullable Object userData) {
        this.userData = userData;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.changed();
    }

    public void addTapListener(@NonNull MapObjectTapListener tapListener) {
        tapListeners.add(tapListener);
    }

    boolean tap(Point point) {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(this, point)) {
                return true;
            }
        }
        return false;
    }
}
