/*
 * Stand-in, on the Robolectric host, for Google Play services' fused location (SettingsClient and
 * FusedLocationProviderClient): the real clients talk to the Play services app, which a run here
 * does not have. The device's position comes from Android's LocationManager (a test sets it with
 * Robolectric's ShadowLocationManager); no position leaves the request waiting, as on a device.
 * Registered for every Robolectric run in robolectric.properties.
 */
package kz.landavo.starbanking.start.host;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class ShadowFusedLocation {

    private ShadowFusedLocation() {
    }

    /** The device's settings allow location whenever the host's location manager has it on. */
    @Implements(SettingsClient.class)
    public static class ShadowSettingsClient {
        @Implementation
        protected void __constructor__(Activity activity) {
        }

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationManager manager = manager();
            if (manager.isLocationEnabled()) return Tasks.forResult(new LocationSettingsResponse());
            return Tasks.forException(new IllegalStateException("location is off"));
        }
    }

    /** Delivers the host's last known position to the callback on its looper. */
    @Implements(FusedLocationProviderClient.class)
    public static class ShadowFusedLocationProviderClient {
        @Implementation
        protected void __constructor__(Activity activity) {
        }

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            LocationManager manager = manager();
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            if (best != null) {
                LocationResult result = LocationResult.create(Collections.singletonList(best));
                new Handler(looper).post(() -> callback.onLocationResult(result));
            }
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            return Tasks.forResult(null);
        }
    }

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }
}
