/*
 * Creates a view holder for each row from the row's type code and sends row clicks to the callback
 * passed in. Only `EXPIRED_CASHBACK_ITEM` rows are supported; any other type code throws when its
 * holder is created. After the base binding, each row's divider is set by looking at the item that
 * follows it.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ExpiredCashbackAdapter(
    private val onItemClicked: (expiredCashbackDvo: ExpiredCashbackItem) -> Unit
) : StrongAdapter<ExpiredCashbackItem>() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrongAdapter.ViewHolder<ExpiredCashbackItem> {
        return when (viewType) {
            ExpiredCashbackItem.EXPIRED_CASHBACK_ITEM -> {
                // The cast is needed because the holder is declared for `ExpiredCashbackDvo`,
                // while the adapter works with the wider `ExpiredCashbackItem` type.
                ExpiredCashbackViewHolder(parent, onItemClicked) as StrongAdapter.ViewHolder<ExpiredCashbackItem>
            }

            else -> throw RuntimeException("$viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItems()[position].typeExpiredCashbackItem
    }

    override fun onBindViewHolder(holder: StrongAdapter.ViewHolder<ExpiredCashbackItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        // The divider shows only when a next item exists and is also a cashback row, so the last
        // row never gets one.
        holder.showDivider(getItems().getOrNull(position + 1)?.typeExpiredCashbackItem == ExpiredCashbackItem.EXPIRED_CASHBACK_ITEM)
    }
}
