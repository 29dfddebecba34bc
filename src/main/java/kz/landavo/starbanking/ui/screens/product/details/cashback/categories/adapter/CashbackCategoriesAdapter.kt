/*
 * Shows the flat row list, picking a header or category view holder from each row's type and
 * passing category clicks to the given callback. After the base bind, it compares a row's block
 * index with its neighbours and tells the holder whether the row opens or closes its block. The
 * holders use this for shadows and dividers.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoryDvo

class CashbackCategoriesAdapter(
    private val onItemClicked: (CashbackCategoryDvo) -> Unit
) : StrongAdapter<CashbackCategoryAdapterItem>() {

    /**
     * Each holder is typed on a concrete row class, so it is cast to the common item type; the
     * view type guarantees the matching row.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CashbackCategoryAdapterItem> {
        return when (viewType) {
            CashbackCategoryAdapterItem.HEADER ->
                CashbackCategoriesHeaderViewHolder(parent) as ViewHolder<CashbackCategoryAdapterItem>
            CashbackCategoryAdapterItem.CATEGORY_ITEM ->
                CashbackCategoriesViewHolder(parent, onItemClicked) as ViewHolder<CashbackCategoryAdapterItem>
            else -> throw RuntimeException("$viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItems()[position].typeCategoriesAdapterItem
    }

    override fun onBindViewHolder(holder: ViewHolder<CashbackCategoryAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        val blockOfCurrent = getItems()[position].blockIndex
        val blockOfPrev: Int? = if (position == 0) null else getItems()[position - 1].blockIndex
        val blockOfNext: Int? = if (position + 1 < getItems().size)
            getItems()[position + 1].blockIndex
        else
            null

        // First means there is no previous row or it is in another block, and last means there is
        // no next row or it is in another block. Example with blocks [0,0,1]: row 0 is first but
        // not last, row 1 is last but not first, and row 2 is both.
        holder.bindShadow(
            blockOfPrev == null || blockOfCurrent != blockOfPrev,
            !(blockOfNext != null && blockOfCurrent == blockOfNext)
        )
    }
}
