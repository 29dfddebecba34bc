/* Stand-in for com.yandex.mapkit.user_location.UserLocationObjectListener (Yandex MapKit, not served). */
package com.yandex.mapkit.user_location;

import androidx.annotation.NonNull;

import com.yandex.mapkit.layers.ObjectEvent;

/**
 * Told when the user-location view is added, removed or updated.
 */
public interface UserLocationObjectListener {
    void onObjectAdded(@NonNull UserLocationView userLocationView);

    void onObjectRemoved(@NonNull UserLocationView userLocationView);

    void onObjectUpdated(@NonNull UserLocationView userLocationView, @NonNull ObjectEvent event);
}
