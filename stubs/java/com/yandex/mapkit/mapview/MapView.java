/*
 * Stand-in for com.yandex.mapkit.mapview.MapView (Yandex MapKit, not served): a view that shows its MapWindow between
 * onStart and onStop.
 */
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

/**
 * Draws its MapWindow onto the view's canvas and hands touches to it only between onStart and
 * onStop; otherwise, or when the window declines a touch, plain View touch handling applies.
 */
public class MapView extends View {
    private final MapWindow mapWindow = new MapWindow(this);
    private boolean started;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    public Map getMap() {
        return mapWindow.getMap();
    }

    @NonNull
    public MapWindow getMapWindow() {
        return mapWindow;
    }

    public void onStart() {
        started = true;
        invalidate();
    }

    public void onStop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (started) {
            mapWindow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return started && mapWindow.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
