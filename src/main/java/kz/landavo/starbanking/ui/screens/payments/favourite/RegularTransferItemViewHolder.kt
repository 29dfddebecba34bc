/*
 * Binds one regular-transfer row. It copies a RegularItemDvo's name, subtitle and period text into
 * the regular_item layout, and sends row taps and action-icon taps to the two callbacks given by
 * the owning adapter.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class RegularTransferItemViewHolder(parent: ViewGroup,
                                    val onItemClicked: (item: PaymentFavouriteAdapterItem) -> Unit,
                                    val onItemActionClicked: (item: PaymentFavouriteAdapterItem) -> Unit) : StrongAdapter.ViewHolder<RegularItemDvo>(R.layout.regular_item, parent) {

    /**
     * Each access looks the view up again through containerView. The getter is null when
     * containerView is null, and the !! in show then throws.
     */
    private val vTitle: AppCompatTextView? get() = containerView?.findViewById(R.id.regular_item_title)
    private val vSubtitle: AppCompatTextView? get() = containerView?.findViewById(R.id.regular_item_subtitle)
    private val vPeriodTitle: AppCompatTextView? get() = containerView?.findViewById(R.id.regular_item_periodTitle)
    private val vActionMenu: AppCompatImageView? get() = containerView?.findViewById(R.id.regular_item_action)

    override fun show(data: RegularItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.text = data.name
        vSubtitle!!.text = data.subTitle
        vPeriodTitle!!.text = data.periodTitle
        // The listeners are replaced on every bind, so a reused row reports the item it currently
        // shows.
        itemView.setOnClickListener { onItemClicked(data) }
        vActionMenu!!.setOnClickListener { onItemActionClicked(data) }
    }
}
