/*
 * Offer tile built on a FrameLayout whose image child is looked up by id on every access, and
 * callers pass a prepared image request to loadImage to draw into it.
 */
package kz.landavo.starbanking.ui.screens.products.offers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader

class OffersItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val vImage: AppCompatImageView get() = findViewById(R.id.offers_item_image)

    init {
        initViews()
    }

    private fun initViews() {
        //do nothing
    }

    /**
     * Hands the child image view to the request builder as its target.
     */
    fun loadImage(image: ImageLoader.RequestBuilder) {
        image.into(vImage)
    }
}
