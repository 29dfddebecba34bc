/*
 * Shows one cashback pager page. It inflates cashback_pager_item, and bind puts the formatted
 * amount into the title and loads the icon into the rounded image.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cashback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.header.CashbackItemDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView

class CashbackItemView
constructor(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.cashback_pager_item, this, true)
    }

    private val vIcon: RoundedImageView
        get() = findViewById(R.id.cashback_pager_item_icon)
    private val vTitle: AppCompatTextView
        get() = findViewById(R.id.cashback_pager_item_title)

    fun bind(dvo: ProductsAdapterItem) {
        // Items that are not CashbackItemDvo are ignored; CashbackAdapter also calls bind only for
        // that type.
        if(dvo !is CashbackItemDvo) return
        vTitle.text = dvo.amount.formattedAmount()
        // With no icon, the image view keeps whatever it showed before. errorDrawableId is passed
        // to error for this load.
        dvo.icon?.error(dvo.errorDrawableId)?.into(vIcon)
    }
}
