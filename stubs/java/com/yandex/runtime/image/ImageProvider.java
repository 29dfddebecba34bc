/*
 * Stand-in for com.yandex.runtime.image.ImageProvider (Yandex MapKit, not served): the source of a map icon. The map
 * keeps the bitmap of each id, so equal ids share one image.
 */
package com.yandex.runtime.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class ImageProvider {
    @NonNull
    public abstract String getId();

    @NonNull
    public abstract Bitmap getImage();

    @NonNull
    public static ImageProvider fromBitmap(@NonNull final Bitmap bitmap) {
        return new ImageProvider() {
            @NonNull
            @Override
            public String getId() {
                return "bitmap:" + System.identityHashCode(bitmap);
            }

            @NonNull
            @Override
            public Bitmap getImage() {
                return bitmap;
            }
        };
    }
}
