/*
 * Check box whose label is parsed as HTML with clickable links, and which toggles only when the
 * touch lands outside the text. On every event, onTouchEvent records whether the touch x falls
 * inside the left or right padding areas. performClick, which the superclass calls from its touch
 * handling, then refuses to toggle when the touch was on the text.
 */
package kz.landavo.starbanking.uikit.view

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.text.HtmlCompat
import kz.landavo.starbanking.uikit.R
import kz.landavo.startbanking.core.localization.getStringLocalized

class HtmlCheckBox : AppCompatCheckBox {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context) : this(context, null)

    /**
     * Java sees the setter as setText(String). The getter returns the rendered text without
     * markup, so reading the value and writing it back loses the tags.
     */
    var htmlText: String
        @JvmName("setText")
        set(value) {
            val html: Spanned = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
            this.text = html
        }
        get() {
            return this.text.toString()
        }

    fun init(attrs: AttributeSet? = null) {
        val styleable = R.styleable.HtmlCheckBox
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(attributeSet, styleable, 0, 0)
            try {
                // A missing hcb_text gives an empty label rather than null.
                val text =
                    typedArray.getStringLocalized(R.styleable.HtmlCheckBox_hcb_text) ?: ""
                this.htmlText = text
            } finally {
                typedArray.recycle()
            }
        }
        // These are set even without attributes, so links in text assigned later through htmlText
        // stay clickable.
        movementMethod = LinkMovementMethod.getInstance()
        linksClickable = true
    }

    // Touches on the text (outside the drawables) don't toggle the check state
    private var onTextClick = false
    override fun performClick(): Boolean {
        return if (onTextClick) {
            false
        } else {
            super.performClick()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        onTextClick = !(isLeftDrawableClick(event) || isRightDrawableClick(event))
        return super.onTouchEvent(event)
    }

    private fun isRightDrawableClick(event: MotionEvent): Boolean {
        // With width 300 and totalPaddingRight 60, any x from 240 upward counts as the right
        // drawable.
        return event.x >= width - totalPaddingRight
    }

    private fun isLeftDrawableClick(event: MotionEvent): Boolean {
        return event.x <= totalPaddingLeft
    }
}
