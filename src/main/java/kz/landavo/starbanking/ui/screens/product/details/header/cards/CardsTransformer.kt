/*
 * Shifts each pager page down by 128 pixels times its distance from the centre, so position 0
 * stays put, ±0.5 drops 64 px and ±1 drops 128 px.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cards

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class CardsTransformer(
    private val textAmount: TextView? = null
) : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.translationY = abs(position) * TRANSLATION_Y
    }

    companion object {
        const val TRANSLATION_Y = 128.0f
    }

}
