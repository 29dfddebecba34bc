package kz.landavo.starbanking.common.utils

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import java.util.ArrayDeque
import java.util.Deque

class Truss {
  private val builder: SpannableStringBuilder
  private val stack: Deque<Span>

  init {
    builder = SpannableStringBuilder()
    stack = ArrayDeque()
  }

  fun append(string: String): Truss {
    builder.append(string)
    return this
  }

  fun append(charSequence: CharSequence): Truss {
    builder.append(charSequence)
    return this
  }

  fun append(text: Char): Truss {
    builder.append(text)
    return this
  }

  fun append(number: Int): Truss {
    builder.append(number.toString())
    return this
  }

  /**
   * Begin a segment with the specified `span` object
   *
   * @param span Span object to apply.
   */
  fun pushSpan(span: Any): Truss {
    // Records the current length, so the span covers text appended after this call.
    stack.addLast(Span(builder.length, span))
    return this
  }

  /**
   * End the current segment
   */
  fun popSpan(): Truss {
    // Spans close in last-in, first-out order. Popping with none open throws
    // NoSuchElementException.
    val span = stack.removeLast()
    // Text inserted at the span's start takes the span; text inserted at its end does not.
    val flag = SPAN_INCLUSIVE_EXCLUSIVE
    builder.setSpan(
      span.span,
      span.start,
      builder.length,
      flag
    )
    return this
  }

  /**
   * Return the styled text, ending all open segments.
   */
  fun build(): CharSequence {
    // Open spans are closed at the current end of the text.
    while (!stack.isEmpty()) {
      popSpan()
    }
    // Returns the live builder, so later appends change this result.
    return builder
  }

  private class Span(internal val start: Int, internal val span: Any)
}
