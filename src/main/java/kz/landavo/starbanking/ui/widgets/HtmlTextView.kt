package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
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
        linksClickable = true
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val html = if (text == null || text is Spanned) text
        else HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd()
        super.setText(html, type)
        // Only text with a link takes taps; other text leaves them to the row or button around it.
        val links = html is Spanned && html.getSpans(0, html.length, ClickableSpan::class.java).isNotEmpty()
        movementMethod = if (links) LinkMovementMethod.getInstance() else null
    }
}
