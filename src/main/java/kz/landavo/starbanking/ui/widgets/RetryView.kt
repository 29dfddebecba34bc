/*
 * Shows a retry message and button inside this LinearLayout, inflated from include_retry by every
 * constructor. showRetry hides the view when given null. Otherwise it sets the title and wires the
 * button, so that a click first hides the view and then passes the action id to the callback.
 * Listeners set on the view itself are redirected to the button.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import kz.landavo.starbanking.coreui.ext.visible
import kz.landavo.startbanking.core.localization.getStringLocalized

class RetryView : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private val vTitle: TextView
        get() = findViewById(R.id.retry_text)

    private val vBtn: Button
        get() = findViewById(R.id.retry_action)

    private fun init() {
        View.inflate(context, R.layout.include_retry, this)
    }

    fun showRetry(retryDvo: RetryDvo?, callback: (actionId: Int) -> Unit = {}) {
        // A null descriptor hides the view with GONE and returns before touching the title or the
        // listener.
        visible(retryDvo != null, View.GONE)

        if (retryDvo == null) return

        // only the default resource text gets its escaped line breaks unescaped
        val title = retryDvo.title ?: context.getStringLocalized(R.string.retry_title).replace("\\n", "\n")
        // Given RetryDvo(7, null), the title comes from retry_title and a click reports 7.
        vTitle.text = title
        setOnClickListener {
            // Hiding before the callback means a callback that calls showRetry again with a new
            // descriptor is not undone by this click.
            showRetry(null)
            callback(retryDvo.actionId)
        }
    }

    /**
     * Sends every listener, including the one set in showRetry, to the button, so the root view
     * itself gets none.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        vBtn.setOnClickListener(l)
    }
}
