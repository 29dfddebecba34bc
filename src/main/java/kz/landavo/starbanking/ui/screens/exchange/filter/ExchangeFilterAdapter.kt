/*
 * Feeds the main filter rows into ExchangeFilterViewHolder and passes the click callback through.
 * Each bound holder also gets first and last flags, taken from the row's position against
 * itemCount.
 */
package kz.landavo.starbanking.ui.screens.exchange.filter

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ExchangeFilterAdapter(
        private val onItemClicked: (ExchangeFilterAdapterItem) -> Unit
) : StrongAdapter<ExchangeFilterAdapterItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ExchangeFilterAdapterItem> {
        val viewHolder: ViewHolder<*> = when (viewType) {
            // TYPE_ITEM is the single accepted code; anything else throws a RuntimeException
            // naming that number.
            ExchangeFilterAdapterItem.TYPE_ITEM ->
                ExchangeFilterViewHolder(parent, onItemClicked)
            else -> throw RuntimeException("%viewType is not supported yet".replace("%viewType", viewType.toString()))
        }

        return viewHolder as ViewHolder<ExchangeFilterAdapterItem>
    }

    override fun onBindViewHolder(holder: ViewHolder<ExchangeFilterAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // For example, with four rows only position 0 gets true as its first flag and only
        // position 3 gets true as its last flag.
        holder.bindShadow(position == 0, position == itemCount - 1)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeExchangeFilterAdapterItem
    }
}
