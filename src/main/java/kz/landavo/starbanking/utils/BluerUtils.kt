/*
 * Captures a view into a bitmap for a later blur and hands it over once. The view's background is
 * drawn, or the app background colour when it has none, then the view itself, and the status bar
 * height is cropped off the top. useLastBluerBitmap returns that bitmap and clears the field, so a
 * second call gives null until the next prepare.
 */
package kz.landavo.starbanking.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.coreui.ext.statusBarHeight

object BluerUtils {
    private var bitmapForBluer: Bitmap? = null
    fun prepareBluerBitmap(view: View, removeStatusBarHeight: Boolean = true): Boolean {
        val statusBarHeight = if (removeStatusBarHeight) view.context.statusBarHeight else 0
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(bitmap)
        view.background?.run {
            draw(canvas)
        } ?: run {
            canvas.drawColor(view.context.getColorCompat(R.color.background))
        }
        view.draw(canvas)
        // For a 1080x2000 view with a 60 px status bar, the stored bitmap is 1080x1940, starting
        // at y 60.
        bitmapForBluer = Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.width, bitmap.height-statusBarHeight)
        return true
    }

    fun useLastBluerBitmap() =
        bitmapForBluer?.apply {
            bitmapForBluer = null
        }
}
