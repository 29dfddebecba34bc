/*
 * Supplies cashback category rows to a list with a single holder type. On each bind it looks at
 * the neighbouring items to decide where shadow edges and dividers go.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories_success

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class CategoriesSuccessAdapter : StrongAdapter<CategorySuccessAdapterItem>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrongAdapter.ViewHolder<CategorySuccessAdapterItem> {
        return when (viewType) {
            // Only CATEGORY_SUCCESS_ITEM is handled; any other type from getItemViewType throws
            // when a holder is created.
            CategorySuccessAdapterItem.CATEGORY_SUCCESS_ITEM -> CategoriesSuccessViewHolder(parent) as ViewHolder<CategorySuccessAdapterItem>
            else -> throw RuntimeException("$viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int) = items[position].typeCategorySuccessAdapterItem

    override fun onBindViewHolder(holder: ViewHolder<CategorySuccessAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        val this_type = items[position].typeCategorySuccessAdapterItem
        val next_type = if (position + 1 >= items.size) null else items[position + 1].typeCategorySuccessAdapterItem

        val prev_type = if (position == 0) null else items[position - 1].typeCategorySuccessAdapterItem

        // The top shadow edge is drawn where a run of equal types starts and the bottom edge where
        // it ends, so a one-item list gets both.
        holder.bindShadow(
                prev_type == null || this_type != prev_type,
                next_type == null || this_type != next_type
        )

        // Comparing against null is true, so the last row always gets a divider. E.g. readOnly
        // [false, false, true] gives dividers at positions 1 and 2 only.
        holder.showDivider(items[position].readOnly != (if (position + 1 < items.size) items[position + 1].readOnly else null))
    }

}
