/*
 * Creates and binds country rows and passes row taps to the constructor callback. An item's
 * typeCountryAdapterItem is its view type; only COUNTRY_ITEM builds a holder, and any other type
 * throws. After the base binding, each row is told whether it starts or ends a run of same-type
 * rows.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country.adapter

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.transfers.income.country.CountryDvo

class CountriesAdapter(private val onItemClicked: (CountryDvo) -> Unit) : StrongAdapter<CountryAdapterItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrongAdapter.ViewHolder<CountryAdapterItem> = when (viewType) {
        CountryAdapterItem.COUNTRY_ITEM -> CountriesViewHolder(parent, onItemClicked) as ViewHolder<CountryAdapterItem>
        else -> throw RuntimeException("$viewType is not supported yet")
    }

    override fun onBindViewHolder(holder: StrongAdapter.ViewHolder<CountryAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        val viewType = getItemViewType(position)
        when (viewType) {
            CountryAdapterItem.COUNTRY_ITEM -> {
                val prevItem = if (position == 0) null else getItemViewType(position - 1)
                val nextItem = if (position + 1 < items.size) getItemViewType(position + 1) else null

                // With three country rows, row 0 gets isFirst true and isLast false, row 2 gets
                // the reverse, and a single row gets both true.
                holder.bindShadow(isFirst = prevItem == null || prevItem != viewType, isLast = nextItem == null || nextItem != viewType)
            }
        }
    }

    override fun getItemViewType(position: Int) = items[position].typeCountryAdapterItem
}
