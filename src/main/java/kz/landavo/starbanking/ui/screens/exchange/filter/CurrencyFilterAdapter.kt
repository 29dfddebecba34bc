/*
 * Feeds currency filter rows into CurrencyFilterViewHolder and hands each holder the click
 * callback. Each bound holder is told whether it sits first or last in the list.
 */
package kz.landavo.starbanking.ui.screens.exchange.filter

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class CurrencyFilterAdapter(
        private val onItemClicked: (ExchangeFilterAdapterItem) -> Unit
) : StrongAdapter<ExchangeFilterAdapterItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ExchangeFilterAdapterItem> {
        val viewHolder: ViewHolder<*> = when (viewType) {
            // Only TYPE_ITEM (1) builds a holder; any other code throws, e.g. 2 yields "2 is not
            // supported yet".
            ExchangeFilterAdapterItem.TYPE_ITEM ->
                CurrencyFilterViewHolder(parent, onItemClicked)
            else -> throw RuntimeException("%viewType is not supported yet".replace("%viewType", viewType.toString()))
        }

        return viewHolder as ViewHolder<ExchangeFilterAdapterItem>
    }

    override fun onBindViewHolder(holder: ViewHolder<ExchangeFilterAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // With three items, positions 0, 1 and 2 pass (true,false), (false,false) and
        // (false,true); a lone item passes (true,true).
        holder.bindShadow(position == 0, position == itemCount - 1)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeExchangeFilterAdapterItem
    }
}
