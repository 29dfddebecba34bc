/*
 * Stand-in for com.yandex.mapkit.map.Cluster (Yandex MapKit, not served): placemarks that lie too close at the
 * current zoom, drawn as one appearance placemark at their mean point.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cluster {
    private final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    Cluster(List<PlacemarkMapObject> placemarks, PlacemarkMapObject appearance) {
        this.placemarks = Collections.unmodifiableList(placemarks);
        this.appearance = appearance;
    }

    public int getSize() {
        return placemarks.size();
    }

    @NonNull
    public PlacemarkMapObject getAppearance() {
        return appearance;
    }

    public void addClusterTapListener(@NonNull ClusterTapListener clusterTapListener) {
        tapListeners.add(clusterTapListener);
    }

    boolean tap() {
        for (ClusterTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onClusterTap(this)) {
                return true;
            }
        }
        return false;
    }
}
