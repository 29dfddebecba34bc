/*
 * Moves each pager page sideways and downward by its offset from the centre. For example, the
 * centre page stays put, and a page at position 1 shifts 128 px right and 128 px down.
 */
package kz.landavo.starbanking.ui.screens.add_product.card_block

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class CardsBlockTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.translationY = abs(position) * TRANSLATION_Y
        view.translationX = TRANSLATION_X * position
    }

    companion object {
        private const val TRANSLATION_Y = 128f
        private const val TRANSLATION_X = TRANSLATION_Y
    }
}
