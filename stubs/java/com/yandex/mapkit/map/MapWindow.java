/*
 * Stand-in for com.yandex.mapkit.map.MapWindow (Yandex MapKit, not served): shows one Map in a view. There are no
 * tiles: it draws the map objects over a plain background in Web Mercator around the camera target, and turns the
 * view's touches into taps on the objects (their tap listeners fire, topmost first, until one consumes the tap),
 * drags (scroll gestures) and pinches (zoom gestures).
 */
package com.yandex.mapkit.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Draws the map north-up and flat whatever the camera's azimuth and tilt, and has no rotate or
 * tilt gesture, whereas MapKit turns and tilts the map with the camera and offers gestures for
 * both.
 */
public class MapWindow {
    private static final int BACKGROUND = 0xFFEDEAE2;
    private static final int DEFAULT_PIN = 0xFF3366CC;
    private static final double EARTH_RADIUS = 6378137;
    private static final float MAX_ZOOM = 21;

    final float density;
    private final View view;
    private final Map map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final java.util.Map<String, Bitmap> icons = new HashMap<>();
    private final List<MapObject> drawn = new ArrayList<>();
    private final List<RectF> drawnBounds = new ArrayList<>();
    private final java.util.Map<MapObject, Cluster> clusterOf = new IdentityHashMap<>();
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;

    public MapWindow(@NonNull View view) {
        this.view = view;
        density = view.getResources().getDisplayMetrics().density;
        map = new Map(this);
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return tap(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!map.isScrollGesturesEnabled() || pinch.isInProgress()) {
                    return false;
                }
                CameraPosition camera = map.getCameraPosition();
                double size = worldSize(camera.getZoom());
                double[] center = project(camera.getTarget(), size);
                map.move(new CameraPosition(unproject(center[0] + dx, center[1] + dy, size),
                        camera.getZoom(), camera.getAzimuth(), camera.getTilt()));
                return true;
            }
        });
        pinch = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!map.isZoomGesturesEnabled()) {
                    return false;
                }
                CameraPosition camera = map.getCameraPosition();
                float zoom = camera.getZoom() + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                map.move(new CameraPosition(camera.getTarget(), Math.max(0, Math.min(MAX_ZOOM, zoom)),
                        camera.getAzimuth(), camera.getTilt()));
                return true;
            }
        });
    }

    @NonNull
    public Map getMap() {
        return map;
    }

    public int width() {
        return view.getWidth();
    }

    public int height() {
        return view.getHeight();
    }

    /** Draws the map (the view's onDraw). */
    public void draw(@NonNull Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        double[] center = project(camera.getTarget(), size);
        double left = center[0] - width() / 2.0;
        double top = center[1] - height() / 2.0;
        List<MapObject> objects = new ArrayList<>();
        clusterOf.clear();
        for (MapObjectCollection layer : map.layers) {
            collect(layer, objects);
        }
        Collections.sort(objects, (a, b) -> Float.compare(z(a), z(b)));
        drawn.clear();
        drawnBounds.clear();
        for (MapObject object : objects) {
            if (object instanceof PlacemarkMapObject) {
                PlacemarkMapObject placemark = (PlacemarkMapObject) object;
                double[] xy = project(placemark.getGeometry(), size);
                RectF bounds = drawPlacemark(canvas, placemark, (float) (xy[0] - left), (float) (xy[1] - top),
                        camera.getAzimuth());
                drawn.add(placemark);
                drawnBounds.add(bounds);
            } else if (object instanceof CircleMapObject) {
                CircleMapObject circle = (CircleMapObject) object;
                Point center1 = circle.getGeometry().getCenter();
                double[] xy = project(center1, size);
                double metersPerPixel = Math.cos(Math.toRadians(center1.getLatitude())) * 2 * Math.PI * EARTH_RADIUS / size;
                float radius = (float) (circle.getGeometry().getRadius() / metersPerPixel);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.getFillColor());
                canvas.drawCircle((float) (xy[0] - left), (float) (xy[1] - top), radius, paint);
                if (circle.strokeWidth > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(circle.strokeWidth * density);
                    paint.setColor(circle.strokeColor);
                    canvas.drawCircle((float) (xy[0] - left), (float) (xy[1] - top), radius, paint);
                }
            }
        }
    }

    /** Handles a touch on the view. */
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean handled = pinch.onTouchEvent(event);
        return gestures.onTouchEvent(event) || handled;
    }

    double worldSize(double zoom) {
        return 256 * density * Math.pow(2, zoom);
    }

    void invalidate() {
        view.postInvalidate();
    }

    /** Web Mercator: the point's pixel position in a world of the given size. */
    static double[] project(Point point, double size) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, point.getLatitude()))));
        return new double[] {
                (point.getLongitude() + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    static Point unproject(double x, double y, double size) {
        double latitude = 90 - 360 * Math.atan(Math.exp((y / size - 0.5) * 2 * Math.PI)) / Math.PI;
        return new Point(latitude, x / size * 360 - 180);
    }

    private boolean tap(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.getZoom());
        double[] center = project(camera.getTarget(), size);
        Point point = unproject(center[0] - width() / 2.0 + x, center[1] - height() / 2.0 + y, size);
        // Only placemarks are hit-tested here, against the unrotated rectangles kept from the last
        // draw, so a circle never gets a tap, unlike MapKit, where a circle's tap listeners fire
        // too.
        for (int i = drawn.size() - 1; i >= 0; i--) {
            if (!drawnBounds.get(i).contains(x, y)) {
                continue;
            }
            MapObject object = drawn.get(i);
            Cluster cluster = clusterOf.get(object);
            if (cluster != null ? cluster.tap() : object.tap(point)) {
                return true;
            }
        }
        return false;
    }

    private void collect(MapObject object, List<MapObject> out) {
        if (!object.isVisible()) {
            return;
        }
        if (object instanceof ClusterizedPlacemarkCollection) {
            ClusterizedPlacemarkCollection collection = (ClusterizedPlacemarkCollection) object;
            for (PlacemarkMapObject placemark : collection.singles) {
                collect(placemark, out);
            }
            for (Cluster cluster : collection.clusters) {
                clusterOf.put(cluster.getAppearance(), cluster);
                collect(cluster.getAppearance(), out);
            }
        } else if (object instanceof MapObjectCollection) {
            for (MapObject child : ((MapObjectCollection) object).children) {
                collect(child, out);
            }
        } else {
            out.add(object);
        }
    }

    private static float z(MapObject object) {
        return object instanceof PlacemarkMapObject ? ((PlacemarkMapObject) object).style.zIndex : 0;
    }

    private RectF drawPlacemark(Canvas canvas, PlacemarkMapObject placemark, float x, float y, float azimuth) {
        IconStyle style = placemark.style;
        if (placemark.icon == null) {
            float radius = 6 * density * style.scale;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(DEFAULT_PIN);
            canvas.drawCircle(x, y, radius, paint);
            return new RectF(x - radius, y - radius, x + radius, y + radius);
        }
        Bitmap bitmap = icons.get(placemark.icon.getId());
        if (bitmap == null) {
            bitmap = placemark.icon.getImage();
            icons.put(placemark.icon.getId(), bitmap);
        }
        float width = bitmap.getWidth() * style.scale;
        float height = bitmap.getHeight() * style.scale;
        RectF bounds = new RectF(x - style.anchor.x * width, y - style.anchor.y * height, 0, 0);
        bounds.right = bounds.left + width;
        bounds.bottom = bounds.top + height;
        canvas.save();
        if (style.rotationType == RotationType.ROTATE) {
            canvas.rotate(placemark.direction - azimuth, x, y);
        }
        canvas.drawBitmap(bitmap, null, bounds, paint);
        canvas.restore();
        return bounds;
    }
}
