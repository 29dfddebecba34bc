/*
 * Serves as a loading overlay. It inflates its own layout as a child, then colours the spinner and
 * label from XML attributes or from default values, and optionally paints a dark background. It
 * also consumes every touch. The child views are looked up by id each time they are read, so they
 * are usable only after init has added the inflated layout.
 */
package kz.landavo.starbanking.coreui.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.ybq.android.spinkit.SpinKitView

import kz.landavo.starbanking.coreui.R
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.startbanking.core.localization.getStringLocalized

class FullProgressView : RelativeLayout {

    constructor(context: Context) : super(context){
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    /**
     * Each getter runs findViewById on every access instead of caching the result. The views exist
     * only once init has inflated and added the layout.
     */
    val vAvi: SpinKitView get() = findViewById(R.id.progress_dialog_avi)
    val vText: TextView get() = findViewById(R.id.progress_dialog_avi_text)
    val vProgress: RelativeLayout get() = findViewById(R.id.full_progress_dialog)

    fun init(attrs: AttributeSet?) {
        // The layout is inflated without being attached, then added as a single child through
        // addView.
        LayoutInflater.from(context).inflate(R.layout.full_progress_view, this, false).also(::addView)
        vProgress.visibility = View.VISIBLE

        // These defaults (the accent colour, the localized wait text and a dark layer) apply
        // unless the XML attributes override them.
        var color = context.getColorCompat(R.color.accent)
        var text = context.getStringLocalized(R.string.shared_wait)
        var withDarkLayer = true
        attrs?.let { set ->
            val array = context.obtainStyledAttributes(set, R.styleable.FullProgressView, 0, 0)
            try {
                color = array.getColor(R.styleable.FullProgressView_fpvColor, color)
                // The text is replaced only when the attribute yields a non-null localized string;
                // otherwise the default wait text stays.
                array.getStringLocalized(R.styleable.FullProgressView_fpvText)?.also { text = it }
                withDarkLayer = array.getBoolean(R.styleable.FullProgressView_fpvWithDarkLayer, true)
            } finally {
                // Recycling inside finally returns the TypedArray even if reading an attribute
                // throws.
                array.recycle()
            }
        }

        // A null background leaves the overlay transparent, so the content underneath stays
        // visible behind the spinner.
        vProgress.background = if(withDarkLayer) context.getColorCompat(R.color.widgets_darkLayer).let(::ColorDrawable) else null

        vText.setTextColor(color)
        vAvi.setColor(color)
        vText.text = text

        // Swallow all touches so the content underneath stays blocked while loading
        setOnTouchListener { _, _ -> true }
    }
}
