/*
 * Builds the rows of the currency list. Each item reports its own view type, and only the currency
 * type maps to a view holder, which receives the click callback.
 */
package kz.landavo.starbanking.ui.widgets.pickers.currency

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class CurrencyAdapter(val onItemClicked: (String) -> Unit)
    : StrongAdapter<CurrencyAdapterItem>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<CurrencyAdapterItem> {
        // Any other view type throws, so a new item kind needs its own branch here.
        return when(viewType) {
            CurrencyAdapterItem.ITEM_CURRENCY -> CurrencyViewHolder(parent, onItemClicked) as ViewHolder<CurrencyAdapterItem>
            else -> throw RuntimeException("$viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItems()[position].typeCurrencyAdapterItem
    }
}
