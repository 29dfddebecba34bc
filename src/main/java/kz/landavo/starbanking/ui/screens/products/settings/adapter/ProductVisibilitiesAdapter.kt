/*
 * Shows a list of products, each row with a visibility switch and with header rows between groups.
 * After the StrongAdapter base binds a row, a product row of one of the listed types gets shadow
 * and divider flags worked out from the types of the rows next to it. This makes runs of rows with
 * the same type look like one block. updateItem swaps one row in place and redraws only that
 * position.
 */
package kz.landavo.starbanking.ui.screens.products.settings.adapter

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.HeaderViewHolder

class ProductVisibilitiesAdapter(
    private val onCheckedChangeListener: (HomeItemDvo) -> Unit,
) : StrongAdapter<ProductsAdapterItem>() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ProductsAdapterItem> =
        when (viewType) {
            // The header type gets the header holder, and every other type, including unknown
            // ones, gets the switch row holder.
            ProductsAdapterItem.HEADER -> HeaderViewHolder(R.layout.products_header_item, parent) as ViewHolder<ProductsAdapterItem>
            else -> ProductsSettingsViewHolder(R.layout.product_settings_item, parent, onCheckedChangeListener) as ViewHolder<ProductsAdapterItem>
        }

    override fun getItemViewType(position: Int) = items[position].typeProductsAdapterItem

    override fun onBindViewHolder(holder: ViewHolder<ProductsAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        val type = getItemViewType(position)

        // Only these view types are grouped with shadows and dividers
        when (type) {
            ProductsAdapterItem.CARD_ITEM, ProductsAdapterItem.ACCOUNT_ITEM, ProductsAdapterItem.BROKERS_ITEM, ProductsAdapterItem.DEPOSITS_ITEM, ProductsAdapterItem.CREDIT_ITEM,
            ProductsAdapterItem.SAFES_ITEM, ProductsAdapterItem.CASHBACK_ITEM, ProductsAdapterItem.METAL_ITEM -> {
                val previousType = if (position == 0) null else getItemViewType(position - 1)
                val nextType = if (position + 1 < items.size) getItemViewType(position + 1) else null

                // The top shadow is drawn when the row starts a run of its type, and the bottom
                // shadow when it ends one, so a lone row gets both.
                holder.bindShadow(
                    when {
                        previousType == null -> true
                        else -> type != previousType
                    },
                    when {
                        nextType == null -> true
                        else -> type != nextType
                    }
                )
                // The divider is hidden only on the last row of a run that has at least one row
                // above it. For types A, A, A, rows 0 and 1 show it and row 2 hides it.
                holder.showDivider(
                    when {
                        previousType != null && type == previousType && (nextType == null || type != nextType) -> false
                        else -> true
                    }
                )
            }
        }
    }

    fun updateItem(homeItemDvo: HomeItemDvo) {
        // The position comes from indexOf, so it depends on how HomeItemDvo defines equality.
        val position = items.indexOf(homeItemDvo)
        items[position] = homeItemDvo
        notifyItemChanged(position)
    }
}
