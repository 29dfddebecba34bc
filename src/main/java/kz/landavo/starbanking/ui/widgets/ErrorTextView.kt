package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kz.landavo.starbanking.R

/**
 * A line of error text under a field: shown while it holds an error, gone while the error is
 * empty. The error is the text itself, so reading it gives back what was set ("" for none).
 */
class ErrorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (attrs == null) setTextColor(ContextCompat.getColor(context, R.color.colorError))
        setError(text)
    }

    override fun setError(error: CharSequence?) {
        text = error ?: ""
        visibility = if (error.isNullOrEmpty()) GONE else VISIBLE
    }

    override fun getError(): String = text?.toString() ?: ""
}
