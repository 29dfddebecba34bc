/*
 * Shows one card in the categories header pager: it inflates its layout into itself at
 * construction, and bind fills the title, card number and payment-system icon from a CardDvo.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.dvo.products.CardDvo
import kz.landavo.starbanking.utils.extension.mask

class CategoriesCardItemView(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.cashback_categories_card_item, this, true)
    }

    /**
     * Each access calls findViewById again; nothing is cached.
     */
    private val vTitle: AppCompatTextView
        get() = findViewById(R.id.cashback_categories_card_title)

    private val vMask: AppCompatTextView
        get() = findViewById(R.id.cashback_categories_card_mask)

    private val vIcon: AppCompatImageView
        get() = findViewById(R.id.cashback_categories_card_psys)

    fun bind(data: CardDvo) {
        vTitle.text = data.note
        // Asterisks in the number become bullet characters before mask() formats it.
        vMask.text = data.cardNum.replace("*", "\u2022").mask()
        data.psys.into(vIcon)
    }
}
