/*
 * Helpers for reading styled XML attributes. The first runs a block over the obtained TypedArray
 * and recycles it even if the block throws. The second reads a string through Localizer when it
 * can.
 */
package kz.landavo.starbanking.utils

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes
import kz.landavo.starbanking.di.component.Injector
import kz.landavo.starbanking.utils.localizer.Localizer

inline fun AttributeSet?.obtainStyledAttributes(context: Context, styleable: IntArray, block: (TypedArray) -> Unit) {
    // A null attribute set skips the block entirely.
    if (this == null) return
    context.obtainStyledAttributes(this, styleable, 0, 0).apply {
        try {
            block(this)
        } finally {
            recycle()
        }
    }
}

fun TypedArray.getStringLocalized(@StyleableRes id: Int, vararg args: String): String {
    val resId = getResourceId(id, -1)
    // No resource id gives an empty string. Without an app component, or when Localizer yields
    // null, the array's raw string is used, or empty.
    return when {
        resId == -1 -> ""
        Injector.appComponent != null -> Localizer.getString(resId, *args)
        else -> null
    } ?: getString(id) ?: ""
}
