/*
 * Stand-in for com.yandex.mapkit.user_location.UserLocationLayer (Yandex MapKit, not served). While MapKit is started
 * and the layer is visible, it follows the device location through LocationManager (nothing without the location
 * permission) and shows it on its own layer of the map; the object listener is told when the location view is
 * added and each time it moves.
 */
package com.yandex.mapkit.user_location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapWindow;

/**
 * Has no anchor and never moves the camera, unlike MapKit's layer, whose setAnchor keeps the user
 * point at a chosen spot on screen and follows it.
 */
public class UserLocationLayer {
    private static final int ACCURACY_FILL = 0x330066FF;
    private static final int ACCURACY_STROKE = 0x660066FF;

    private final MapWindow mapWindow;
    private final LocationManager locationManager;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            show(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };
    private boolean started;
    private boolean visible;
    private boolean headingEnabled;
    private UserLocationObjectListener objectListener;
    private MapObjectCollection objects;
    private UserLocationView view;

    /** Made by MapKit.createUserLocationLayer. */
    public UserLocationLayer(@NonNull Context context, @NonNull MapWindow mapWindow) {
        this.mapWindow = mapWindow;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        follow();
    }

    public boolean isHeadingEnabled() {
        return headingEnabled;
    }

    public void setHeadingEnabled(boolean headingEnabled) {
        this.headingEnabled = headingEnabled;
    }

    public void setObjectListener(@Nullable UserLocationObjectListener objectListener) {
        this.objectListener = objectListener;
    }

    /** MapKit.onStart. */
    public void start() {
        started = true;
        follow();
    }

    /** MapKit.onStop. */
    public void stop() {
        started = false;
        follow();
    }

    private void follow() {
        locationManager.removeUpdates(locationListener);
        if (objects != null) {
            objects.setVisible(visible);
        }
        if (!started || !visible) {
            return;
        }
        try {
            Location latest = null;
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, 1000, 1f, locationListener, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (latest == null || last.getTime() > latest.getTime())) {
                    latest = last;
                }
            }
            if (latest != null) {
                show(latest);
            }
        } catch (SecurityException noPermission) {
            // without the location permission the layer stays empty
        }
    }

    private void show(Location location) {
        Point point = new Point(location.getLatitude(), location.getLongitude());
        Circle accuracy = new Circle(point, location.getAccuracy());
        boolean heading = headingEnabled && location.hasBearing();
        boolean added = view == null;
        if (added) {
            objects = mapWindow.getMap().addMapObjectLayer("user_location");
            // the circle first, so that it is drawn under the pin
            CircleMapObject circle = objects.addCircle(accuracy, ACCURACY_STROKE, 1f, ACCURACY_FILL);
            // The pin and arrow get no icon here, so until the object listener sets one they show
            // as the map's plain dot, while MapKit gives them its own default images.
            view = new UserLocationView(objects.addPlacemark(point), objects.addPlacemark(point), circle);
        } else {
            view.getPin().setGeometry(point);
            view.getArrow().setGeometry(point);
            view.getAccuracyCircle().setGeometry(accuracy);
        }
        view.getPin().setVisible(!heading);
        view.getArrow().setVisible(heading);
        view.getArrow().setDirection(location.getBearing());
        if (objectListener != null) {
            if (added) {
                objectListener.onObjectAdded(view);
            } else {
                objectListener.onObjectUpdated(view, new ObjectEvent());
            }
        }
    }
}
