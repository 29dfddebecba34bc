/* Stand-in for com.yandex.mapkit.map.ClusterListener (Yandex MapKit, not served): told of each cluster formed, to style it. */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

public interface ClusterListener {
    void onClusterAdded(@NonNull Cluster cluster);
}
