/*
 * Reads styled attributes from a nullable AttributeSet into a block, recycling the TypedArray even
 * when the block throws.
 */
package kz.landavo.starbanking.utils.extension

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

inline fun AttributeSet?.obtainStyledAttributes(context: Context, styleable: IntArray, block: (TypedArray) -> Unit) {
    if (this == null) return
    context.obtainStyledAttributes(this, styleable, 0, 0).apply {
        try {
            block(this)
        } finally {
            recycle()
        }
    }
}
