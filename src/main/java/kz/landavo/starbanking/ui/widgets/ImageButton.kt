/*
 * A FrameLayout that inflates image_button_view and sets its title and icon from XML attributes
 * once, during construction. The views are inflated before the attributes are parsed because
 * updateViews writes into them.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import kz.landavo.starbanking.common.exts.toPx
import kz.landavo.startbanking.core.localization.getStringLocalized

open class ImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

	private val vIconView: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.image_icon) }
	private val titleView by lazy { findViewById<TextView>(R.id.text_title) }
	private var titleValue: String? = null
	@DrawableRes
	private var iconResId = -1

	init {
		initViews()
		parseAttrs(attrs, defStyleAttr)
	}

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	private fun initViews() {
		LayoutInflater.from(context).inflate(R.layout.image_button_view, this, true)
	}

	private fun parseAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
		context.obtainStyledAttributes(attrs, R.styleable.ImageButton, defStyleAttr, 0).run {
			try {
				// A positive ib_title_id selects the localized lookup, which becomes empty if it
				// returns null. Otherwise the literal ib_title is used, and it may be null. The
				// default passed is defStyleAttr, which is 0 from the shorter constructors.
				titleValue = if (getResourceId(R.styleable.ImageButton_ib_title_id, defStyleAttr) > 0)
					getStringLocalized(R.styleable.ImageButton_ib_title_id) ?: ""
				else
					getString(R.styleable.ImageButton_ib_title)
				iconResId = getResourceId(R.styleable.ImageButton_ib_icon, defStyleAttr)

				// Without ib_icon_padding, the icon gets 12 passed through toPx on every side.
				val contentPadding = getDimensionPixelOffset(R.styleable.ImageButton_ib_icon_padding, 12.toPx(context))
				vIconView.setPadding(contentPadding, contentPadding, contentPadding, contentPadding)

				updateViews()
			} finally {
				// Recycling in finally releases the typed array even if reading throws.
				recycle()
			}
		}
	}

	private fun updateViews() {
		titleView.text = titleValue
		if (iconResId > 0)
			vIconView.setImageResource(iconResId)
	}

	/**
	 * Click listeners go to the icon view, not the frame, so taps on the title do not fire them.
	 */
	override fun setOnClickListener(l: OnClickListener?) {
		vIconView.setOnClickListener(l)
	}
}
