/*
 * Applies an absolute text size span to exactly the text that the builder action appends.
 */
package kz.landavo.starbanking.coreui.ext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

fun SpannableStringBuilder.size(size: Int, builderAction: (SpannableStringBuilder) -> Unit): SpannableStringBuilder {
    val span = AbsoluteSizeSpan(size)
    val start = length
    builderAction(this)
    // The span runs from the length before the action to the length after it, so earlier text
    // keeps its size.
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
