/* Stand-in for com.yandex.mapkit.map.ClusterTapListener (Yandex MapKit, not served): true consumes the tap. */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

public interface ClusterTapListener {
    boolean onClusterTap(@NonNull Cluster cluster);
}
