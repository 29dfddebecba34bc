/*
 * Runs a block over styled attributes read from a nullable AttributeSet, recycling the TypedArray
 * even if the block throws.
 */
package kz.landavo.starbanking.coreui.ext

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

inline fun AttributeSet?.obtainStyledAttributes(
    context: Context,
    styleable: IntArray,
    block: TypedArray.() -> Unit
) {
    // A null set skips the block entirely.
    this ?: return
    context.obtainStyledAttributes(this, styleable, 0, 0).apply {
        try {
            block()
        } finally {
            recycle()
        }
    }
}
