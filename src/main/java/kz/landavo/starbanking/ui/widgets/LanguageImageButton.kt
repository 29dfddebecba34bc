/*
 * A FrameLayout that inflates language_btn_view, showing a language label next to this package's
 * ImageButton. Every constructor passes null to init, so XML attributes are never read.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class LanguageImageButton : FrameLayout {
    constructor(context: Context): super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(null)
    }

    val vTitle by lazy { findViewById<TextView>(R.id.language_btn_view_title) }
    val vBtn by lazy { findViewById<ImageButton>(R.id.language_btn_view_btn) }

    fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.language_btn_view, this)
    }

    fun setLanguage(lang: String) {
        vTitle.text = lang
    }

    /**
     * Listeners go to the inner ImageButton, which in turn attaches them to its icon view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        vBtn.setOnClickListener(l)
    }
}
