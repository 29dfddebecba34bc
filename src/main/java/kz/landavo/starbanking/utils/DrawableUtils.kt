/*
 * Turns a drawable into a bitmap, either by reusing a BitmapDrawable's own bitmap or by rendering
 * into a new ARGB_8888 bitmap.
 */
package kz.landavo.starbanking.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableUtils {

    /**
     * Draws the drawable at its intrinsic size (1x1 when it has none) into a new bitmap.
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap {
        // The returned bitmap is the one the drawable holds, not a newly drawn one.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables without a size, such as colours, report -1 and get 1 pixel. A null drawable
        // gives a blank 1x1 bitmap.
        val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: 1
        val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }
}
