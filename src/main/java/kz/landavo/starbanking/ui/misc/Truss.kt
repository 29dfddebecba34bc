/*
 * Accumulates text in a SpannableStringBuilder while a stack records the length at which each span
 * was pushed. popSpan attaches the most recently pushed span from that start to the current end,
 * so spans nest like brackets. build closes any spans still open and returns the builder itself,
 * so later appends still change what was returned.
 */
package kz.landavo.starbanking.ui.misc

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.ArrayDeque
import java.util.Deque

/**
 * Builds a [CharSequence] piece by piece, applying nested spans that are opened with
 * [pushSpan] and closed with [popSpan].
 */
@Deprecated(message = "Use androidx.core.text.buildSpannedString")
class Truss {
    private val builder = SpannableStringBuilder()
    private val stack: Deque<Span> = ArrayDeque()

    fun append(string: String): Truss = apply {
        builder.append(string)
    }

    fun append(charSequence: CharSequence): Truss = apply {
        builder.append(charSequence)
    }

    fun append(c: Char): Truss = apply {
        builder.append(c)
    }

    fun append(number: Int): Truss = apply {
        builder.append(number.toString())
    }

    fun pushSpan(span: Any): Truss = apply {
        stack.addLast(Span(builder.length, span))
    }

    fun popSpan(): Truss = apply {
        // removeLast throws NoSuchElementException when popSpan is called with no span pushed.
        val span = stack.removeLast()
        builder.setSpan(span.span, span.start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence {
        while (stack.isNotEmpty()) {
            popSpan()
        }
        return builder
    }

    private class Span(val start: Int, val span: Any)
}
