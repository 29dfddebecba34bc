/*
 * Renders one onboarding page. It inflates on_boarding_view into itself and fills an image and two
 * text views from an OnBoardingItemDvo.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R

class OnBoardingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.on_boarding_view, this, true)
    }

    /**
     * These getters call findViewById on every access instead of caching the views. They rely on
     * the init block having already inflated the layout into this view.
     */
    private val vImage get() = findViewById<AppCompatImageView>(R.id.on_boarding_item_image)

    private val vTitle get() = findViewById<AppCompatTextView>(R.id.on_boarding_item_title)

    private val vDescription get() = findViewById<AppCompatTextView>(R.id.on_boarding_item_description)

    fun bind(dvo: OnBoardingItemDvo) {
        vTitle.text = dvo.title
        vDescription.text = dvo.description
        // The image request loads straight into the image view; the text fields are set directly
        // before it.
        dvo.image.into(vImage)
    }
}
