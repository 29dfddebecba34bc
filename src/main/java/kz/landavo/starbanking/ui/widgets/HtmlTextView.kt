package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * Shows its text as HTML (<b>, <br/>, <a href> ...); links open on tap. Text that is already
 * styled (a Spanned) is shown as it is.
 */
class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
        linksClickable = true
    }

    /** A touch is taken only where it lands on a link; elsewhere it goes to the view under it (a row's tap). */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !isOnLink(event)) return false
        return super.onTouchEvent(event)
    }

    private fun isOnLink(event: MotionEvent): Boolean {
        val spanned = text as? Spanned ?: return false
        val layout = layout ?: return false
        val line = layout.getLineForVertical(event.y.toInt() - totalPaddingTop + scrollY)
        val offset = layout.getOffsetForHorizontal(line, event.x - totalPaddingLeft + scrollX)
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val html = if (text == null || text is Spanned) text
        else HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd()
        super.setText(html, type)
    }
}
