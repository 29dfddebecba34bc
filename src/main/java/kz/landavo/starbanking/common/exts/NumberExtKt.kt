/*
 * Converts dp and sp to pixels with the system Resources metrics rather than any app context.
 */
package kz.landavo.starbanking.common.exts

import android.content.res.Resources
import kotlin.math.roundToInt

val Int.dp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        // For example, 3.dp at density 2.75 gives 8.25, which rounds to 8.
        return (this * metrics.density).roundToInt()
    }

val Int.sp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        // scaledDensity includes the user's font scale, so sp values grow with it.
        return (this * metrics.scaledDensity).roundToInt()
    }

val Float.dp: Float
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return this * metrics.density
    }

val Float.sp: Float
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return this * metrics.scaledDensity
    }
