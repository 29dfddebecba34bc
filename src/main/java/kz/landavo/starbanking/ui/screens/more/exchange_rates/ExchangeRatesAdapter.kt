/*
 * Adapter that serves both exchange-rate lists. It maps each CurrencyRateEntity to a view type and
 * inflates the matching row layout, and ExchangeRatesViewHolder binds the row.
 */
package kz.landavo.starbanking.ui.screens.more.exchange_rates

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.CurrencyRateEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ExchangeRatesAdapter : StrongAdapter<CurrencyRateEntity>() {

    /**
     * Only the name "XAU" selects the gold type, and every other name gets the currency layout.
     * The layout therefore follows each item, not which list the adapter is attached to.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].name){
            "XAU" -> GOLD_VIEW_ITEM
            else -> CURRENCY_VIEW_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CurrencyRateEntity> {
        return ExchangeRatesViewHolder(
            layoutId = if (viewType == GOLD_VIEW_ITEM) {
                R.layout.item_exchange_gold_rate
            } else {
                R.layout.item_exchange_rate
            },
            viewGroup = parent
        )
    }

    companion object {
        private const val CURRENCY_VIEW_ITEM = 1
        private const val GOLD_VIEW_ITEM = 2
    }
}
