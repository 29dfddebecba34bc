/*
 * Converts dp values to pixels by the screen density ratio, reads the default display's size and
 * appends the right form of the word for seconds to a number. All three work independently, each
 * from the given Context.
 */
package kz.landavo.starbanking.utils.extension

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

@Deprecated(
    message = "Use import kz.landavo.starbanking.common.exts.dp",
    replaceWith = ReplaceWith(
        expression = "this.dp",
        imports = ["kz.landavo.starbanking.common.exts.dp"]
    )
)
fun Int.px(context: Context): Int {
    // The ratio is densityDpi over 160; e.g. 10 at 420 dpi is 10 × 2.625 = 26.25, truncated to 26.
    return (this * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))
        .toInt()
}

@Deprecated(
    message = "Use import kz.landavo.starbanking.common.exts.dp",
    replaceWith = ReplaceWith(
        expression = "this.dp",
        imports = ["kz.landavo.starbanking.common.exts.dp"]
    )
)
fun Float.px(context: Context): Float {
    return (this * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))
}

fun Context.screenDimension(): Point {
    val mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val mDisplay = mWindowManager.defaultDisplay
    val size = Point()
    // getSize fills size with the display width in x and the height in y.
    mDisplay.getSize(size)

    return size
}

fun Int.getSecondsEnding(context: Context): String {
    // Traces: 11 hits 5..19; 21 ends in 1 and gets the default form; 23 ends in 3 and gets the
    // plural; 20 and 0 end in 0.
    val suffix = when {
        this in 5..19 -> Localizer.getString(R.string.shared_second)
        this > 20 && this % 10 >= 5 -> Localizer.getString(R.string.shared_second)
        this % 10 == 0 -> Localizer.getString(R.string.shared_second)
        this % 10 in 2..4 -> Localizer.getString(R.string.shared_seconds)
        this % 10 == 1 -> Localizer.getString(R.string.shared_second_default)
        else -> return this.toString()
    }
    return "$this $suffix"
}
