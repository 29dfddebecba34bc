/*
 * Shows header rows with AccountHeaderViewHolder and every other type with
 * ProductsSettingsViewHolder, which receives the checked-change callback. On bind, account, card
 * and deposit rows take shadow and divider flags from their neighbours' types, so a run of
 * same-type rows reads as one group. updateItem swaps a single row in place.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.AccountHeaderViewHolder
import kz.landavo.starbanking.ui.screens.products.settings.adapter.ProductsSettingsViewHolder

class AccountVisibilityAdapter(
    private val onCheckedChangeListener: (HomeItemDvo) -> Unit
) : StrongAdapter<ProductsAdapterItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ProductsAdapterItem> = when (viewType) {
        // account header row
        ProductsAdapterItem.HEADER -> {
            AccountHeaderViewHolder(R.layout.account_header_item_view, parent) as ViewHolder<ProductsAdapterItem>
        }

        else -> ProductsSettingsViewHolder(R.layout.product_settings_item, parent, onCheckedChangeListener) as ViewHolder<ProductsAdapterItem>
    }

    override fun onBindViewHolder(holder: ViewHolder<ProductsAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        val viewType = getItemViewType(position)
        if (viewType == ProductsAdapterItem.ACCOUNT_ITEM ||
            viewType == ProductsAdapterItem.CARD_ITEM ||
            viewType == ProductsAdapterItem.DEPOSITS_ITEM) {
            // At either end of the list the missing neighbour is null, which counts as a group
            // edge.
            val prevViewType = if (position == 0) null else getItemViewType(position - 1)
            val nextViewType = if (position + 1 < items.size) getItemViewType(position + 1) else null

            // Top shadow goes on the first row of a run and bottom shadow on the last. With types
            // [HEADER, ACCOUNT, ACCOUNT, CARD], position 1 gets a top shadow and a divider.
            // Position 2 gets a bottom shadow and no divider.
            holder.bindShadow(
                prevViewType == null || viewType != prevViewType,
                nextViewType == null || viewType != nextViewType
            )

            // no divider under the last item of a group
            holder.showDivider(
                !(nextViewType == null || viewType != nextViewType)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeProductsAdapterItem
    }

    fun updateItem(homeItemDvo: HomeItemDvo) {
        // Matching uses equals, so the new item must equal the row it replaces.
        val idx = items.indexOf(homeItemDvo)
        items[idx] = homeItemDvo
        notifyItemChanged(idx)
    }
}
