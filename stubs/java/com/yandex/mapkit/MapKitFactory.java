/*
 * Stand-in for com.yandex.mapkit.MapKitFactory (Yandex MapKit, not served): holds the one MapKit of the process.
 * The stand-in draws no tiles, so the API key is only kept.
 */
package com.yandex.mapkit;

import android.content.Context;

import androidx.annotation.NonNull;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(@NonNull String apiKey) {
        MapKitFactory.apiKey = apiKey;
    }

    public static synchronized void initialize(@NonNull Context context) {
        if (instance == null) {
            instance = new MapKit(context.getApplicationContext());
        }
    }

    @NonNull
    public static synchronized MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
