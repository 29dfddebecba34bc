/*
 * Shows a tinted spinner with an optional caption, inflated from include_progress into this
 * FrameLayout. Every constructor calls init, which inflates the layout, starts from a default
 * color and a default wait text, and lets the pvColor and pvText XML attributes override them. The
 * chosen color tints both the spinner and the caption, and an empty caption is hidden. The child
 * views are looked up with findViewById on each access rather than cached.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.ybq.android.spinkit.SpinKitView
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.startbanking.core.localization.getStringLocalized

class ProgressView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    /**
     * These getters have no backing field, so they work from init, which the constructors call, as
     * soon as the layout has been inflated.
     */
    private val vAvi: SpinKitView
        get() = findViewById(R.id.avi)

    private val vText: TextView
        get() = findViewById(R.id.tv_progress)

    private val vProgress: RelativeLayout
        get() = findViewById(R.id.progress_content)

    fun init(attrs: AttributeSet?) {
        // Inflation must come first, because every view accessor below searches the inflated
        // children.
        View.inflate(context, R.layout.include_progress, this)

        vProgress.visibility = VISIBLE

        var color = context.getColorCompat(R.color.widgets_payments_colorSecondaryDarkText)
        var text: CharSequence = context.getStringLocalized(R.string.shared_wait)

        val style = R.styleable.ProgressView
        attrs?.let {
            // Zero default style attribute and resource mean only attributes written on the tag
            // override the defaults; the finally block recycles the TypedArray even if a read
            // throws.
            val typedArray = context.obtainStyledAttributes(it, style, 0, 0)
            try {
                color = typedArray.getColor(R.styleable.ProgressView_pvColor, color)
                // A null result keeps the default wait text, while an explicitly empty caption
                // passes through and is hidden below.
                text = typedArray.getStringLocalized(R.styleable.ProgressView_pvText) ?: text
            } finally {
                typedArray.recycle()
            }
        }

        vText.setTextColor(color)
        // GONE rather than INVISIBLE, so an empty caption takes no space under the spinner.
        vText.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        vAvi.setColor(color)
        vText.text = text
    }

    /**
     * Overrides the visibility chosen in init without changing the caption text.
     */
    fun setTextVisibility(isVisible: Boolean) {
        vText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
