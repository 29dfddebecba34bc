/*
 * Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4, not served): each hit sent is recorded
 * in memory with the tracker's tracking id ("&tid"); nothing leaves the device.
 */
package com.google.android.gms.analytics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(@NonNull Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (trackingId != null) {
            hit.put("&tid", trackingId);
        }
        synchronized (hits) {
            hits.add(hit);
        }
    }
}
