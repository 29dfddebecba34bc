/*
 * Vertical-list adapter that creates a CurrencyViewHolder for each row whose view type is
 * CURRENCY_ITEM, handing every holder the same click callback.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class CurrenciesAdapter(private val onItemClicked: (CurrencyItemDvo) -> Unit) :
    StrongAdapter<CurrencyAdapterItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CurrencyAdapterItem> =
        when (viewType) {
            // Any other type returned by getTypeCurrencyAdapterItem makes creation throw, so new
            // item kinds need a branch here.
            CurrencyAdapterItem.CURRENCY_ITEM -> CurrencyViewHolder(parent, onItemClicked) as ViewHolder<CurrencyAdapterItem>
            else -> throw RuntimeException("$viewType is not supported yet")
        }

    override fun getItemViewType(position: Int) = items[position].getTypeCurrencyAdapterItem()

}
