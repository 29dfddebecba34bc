/*
 * Stand-in for com.yandex.mapkit.map.Map (Yandex MapKit, not served): the camera, the gesture switches and the map
 * objects of one map window. Camera moves run as an animation of the given duration (or at once without one), then
 * tell the callback whether they finished (false when a later move cut them short).
 */
package com.yandex.mapkit.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub takes camera positions exactly as given and does not clamp zoom or tilt to the limits
 * MapKit applies.
 */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    final MapWindow window;
    final List<MapObjectCollection> layers = new ArrayList<>();
    private final MapObjectCollection mapObjects;
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0, 0, 0);
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private ValueAnimator animator;

    Map(MapWindow window) {
        this.window = window;
        mapObjects = new MapObjectCollection(this);
        layers.add(mapObjects);
    }

    @NonNull
    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    /** A further collection drawn over the map objects. */
    @NonNull
    public MapObjectCollection addMapObjectLayer(@NonNull String layerId) {
        MapObjectCollection layer = new MapObjectCollection(this);
        layers.add(layer);
        return layer;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(@NonNull CameraPosition cameraPosition) {
        stopAnimation();
        setCamera(cameraPosition);
    }

    public void move(@NonNull final CameraPosition cameraPosition, @NonNull Animation animation,
            @Nullable final CameraCallback cameraCallback) {
        stopAnimation();
        if (animation.getDuration() <= 0) {
            setCamera(cameraPosition);
            if (cameraCallback != null) {
                cameraCallback.onMoveFinished(true);
            }
            return;
        }
        final CameraPosition from = this.cameraPosition;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) (animation.getDuration() * 1000));
        animator.setInterpolator(animation.getType() == Animation.Type.LINEAR
                ? new LinearInterpolator() : new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> setCamera(between(from, cameraPosition, a.getAnimatedFraction())));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (cameraCallback != null) {
                    cameraCallback.onMoveFinished(!cancelled);
                }
            }
        });
        animator.start();
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean scrollGesturesEnabled) {
        this.scrollGesturesEnabled = scrollGesturesEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean zoomGesturesEnabled) {
        this.zoomGesturesEnabled = zoomGesturesEnabled;
    }

    void changed() {
        window.invalidate();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private void setCamera(CameraPosition position) {
        cameraPosition = position;
        for (MapObjectCollection layer : layers) {
            regroup(layer);
        }
        changed();
    }

    private static void regroup(MapObjectCollection collection) {
        for (MapObject child : collection.children) {
            if (child instanceof ClusterizedPlacemarkCollection) {
                ((ClusterizedPlacemarkCollection) child).cameraChanged();
            } else if (child instanceof MapObjectCollection) {
                regroup((MapObjectCollection) child);
            }
        }
    }

    private static CameraPosition between(CameraPosition a, CameraPosition b, float f) {
        Point from = a.getTarget();
        Point to = b.getTarget();
        return new CameraPosition(
                new Point(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f,
                        from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f),
                a.getZoom() + (b.getZoom() - a.getZoom()) * f,
                a.getAzimuth() + (b.getAzimuth() - a.getAzimuth()) * f,
                a.getTilt() + (b.getTilt() - a.getTilt()) * f);
    }
}
