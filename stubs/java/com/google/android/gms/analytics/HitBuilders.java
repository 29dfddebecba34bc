/*
 * Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics v4, not served): builds the parameter
 * map of an event hit ("&t" = "event", "&ea" = action).
 */
package com.google.android.gms.analytics;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        @NonNull
        public EventBuilder setAction(@NonNull String action) {
            params.put("&ea", action);
            return this;
        }

        @NonNull
        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
