/*
 * Converts dp values to pixels from a context's density and reads the display size.
 */
package kz.landavo.starbanking.common.exts

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * The scale is densityDpi / 160. For example, 10 at 480 dpi gives 30, and toInt truncates rather
 * than rounds.
 */
@Deprecated("Use import kz.landavo.starbanking.common.exts.dp", ReplaceWith("this.dp", "kz.landavo.starbanking.common.exts.dp"))
fun Int.toPx(context: Context) = (this * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()

@Deprecated("Use import kz.landavo.starbanking.common.exts.dp", ReplaceWith("this.dp", "kz.landavo.starbanking.common.exts.dp"))
fun Float.toPx(context: Context) = (this * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))

/**
 * Fills the Point with the default display's width and height in pixels.
 */
fun Context.screenDimension(): Point {
    return Point().apply {
        val windowService = getSystemService(Context.WINDOW_SERVICE);
        (windowService as WindowManager).defaultDisplay.getSize(this)
    }
}
