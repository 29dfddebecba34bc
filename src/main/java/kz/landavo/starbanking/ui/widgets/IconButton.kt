/*
 * A FrameLayout that inflates the icon_btn layout and fills its icon, label, text color and
 * background from XML attributes; setText and getText then write and read the label. The child
 * views are looked up lazily, so they resolve only after init has added the inflated layout.
 * Attributes are applied only when an AttributeSet is given, so views built in code keep whatever
 * the layout itself defines.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.withStyledAttributes
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.coreui.ext.visible
import kz.landavo.startbanking.core.localization.getStringLocalized

class IconButton : FrameLayout {

    private val vIcon by lazy { findViewById<AppCompatImageView>(R.id.icon_btn_icon) }
    private val vText by lazy { findViewById<AppCompatTextView>(R.id.icon_btn_text) }

    constructor(context: Context): super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        val root = LayoutInflater.from(context).inflate(R.layout.icon_btn, this, false)
        addView(root, 0)

        if (attrs != null) context.withStyledAttributes(attrs, R.styleable.IconButton) {
            val icon = getResourceId(R.styleable.IconButton_ibIcon, -1)
            if(icon != -1) vIcon.setImageResource(icon)
            // An unset ibIcon reads as -1, and the icon is then hidden with View.GONE as its
            // hidden state.
            vIcon.visible(icon != -1, View.GONE)

            // In edit mode the raw string is read. Otherwise the localized lookup is used, and a
            // null result becomes an empty label.
            if(isInEditMode) {
                vText.text = getString(R.styleable.IconButton_ibText)
            } else {
                vText.text = getStringLocalized(R.styleable.IconButton_ibText) ?: ""
            }

            val textColor = getColor(R.styleable.IconButton_ibTextColor, context.getColorCompat(R.color.white))
            vText.setTextColor(ColorStateList.valueOf(textColor))
            // Falls back to button_green_selector when ibBg is unset.
            val bg = getResourceId(R.styleable.IconButton_ibBg, R.drawable.button_green_selector)
            if(bg != -1) root.setBackgroundResource(bg)
        }
    }

    fun setText(text: String) {
        this.vText.text = text
    }

    fun getText(): String {
        return this.vText.text.toString()
    }
}
