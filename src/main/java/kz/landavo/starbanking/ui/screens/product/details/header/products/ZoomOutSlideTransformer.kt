/*
 * Shrinks and fades pages as they move off-center: the scale falls from 1 toward MIN_SCALE, and
 * alpha maps that scale linearly onto MIN_ALPHA through 1. For example, at position 0.1 the scale
 * is 0.9 and the alpha is 0.5 + 0.05 / 0.15 * 0.5, about 0.67.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.products

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

open class ZoomOutSlideTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

    override fun transformPage(view: View, position: Float) {
        if (position >= -1 || position <= 1) {
            val pageHeight = view.height.toFloat()
            val scaleFactor = (1 - abs(position)).coerceAtLeast(MIN_SCALE)
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = view.width * (1 - scaleFactor) / 2

            view.pivotY = pageHeight * 0.5f

            if (position < 0) {
                // Pulls side pages back toward the center. At scale 0.85 on a 1000 by 400 page,
                // horzMargin 75 and vertMargin 30 give a shift of 60.
                view.translationX = horzMargin - vertMargin / 2
            } else {
                view.translationX = -horzMargin + vertMargin / 2
            }

            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            //Fade the page relative to its size.
            view.alpha = (MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - MIN_ALPHA))
        }
    }
}
