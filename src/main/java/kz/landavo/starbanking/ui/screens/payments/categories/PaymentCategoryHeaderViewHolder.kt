/*
 * Binds a PaymentCategoryHeaderDvo to the header layout by loading its icon, drawing a rounded
 * background in its colour and setting the title.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.annotation.SuppressLint
import android.view.ViewGroup
import kotlinx.android.synthetic.main.payment_category_header_item.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class PaymentCategoryHeaderViewHolder(
    parent: ViewGroup,
    val onItemClicked: ((PaymentCategoryHeaderDvo) -> Unit)
) : StrongAdapter.ViewHolder<PaymentCategoryHeaderDvo>(R.layout.payment_category_header_item, parent) {

    val vIcon get() = payment_category_header_item_icon
    val vTitle get() = payment_category_header_item_title

    @SuppressLint("SetTextI18n")
    override fun show(data: PaymentCategoryHeaderDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vIcon.loadImage { data.icon.into(it) }
        vIcon.setRoundedColoredBg(data.bgColor)
        vTitle.text = data.title

        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        itemView.setOnClickListener { onItemClicked.invoke(data) }
    }
}
