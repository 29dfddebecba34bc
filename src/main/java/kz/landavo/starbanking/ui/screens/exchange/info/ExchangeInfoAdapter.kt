/*
 * Shows exchange info rows and supports only the ITEM_EXCHANGE_INFO view type; any other type
 * throws when a holder is created. After the base binding, each holder gets flags marking it as
 * the first or last row so it can draw its shadow.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ExchangeInfoAdapter : StrongAdapter<ExchangeInfoAdapterItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ExchangeInfoAdapterItem> {
        return when (viewType) {
            ExchangeInfoAdapterItem.ITEM_EXCHANGE_INFO -> ExchangeInfoViewHolder(parent) as ViewHolder<ExchangeInfoAdapterItem>
            else -> throw RuntimeException("$viewType is not supported yet")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<ExchangeInfoAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        // For three items, position 0 gets (true, false), position 1 gets (false, false) and
        // position 2 gets (false, true). A single item gets (true, true).
        holder.bindShadow(position == 0, position == itemCount - 1)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeExchangeInfoAdapterItem
    }
}
