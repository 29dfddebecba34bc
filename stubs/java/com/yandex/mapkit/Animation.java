/* Stand-in for com.yandex.mapkit.Animation (Yandex MapKit, not served): how a camera move runs, duration in seconds. */
package com.yandex.mapkit;

import androidx.annotation.NonNull;

public class Animation {
    public enum Type { SMOOTH, LINEAR }

    private final Type type;
    private final float duration;

    public Animation(@NonNull Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
