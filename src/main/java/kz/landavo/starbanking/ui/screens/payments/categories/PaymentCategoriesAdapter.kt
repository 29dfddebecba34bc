/*
 * Shows the payments categories list on StrongAdapter, choosing a view holder by each item's
 * typePaymentCategoryAdapterItem and passing the matching click callback to it. Category and
 * transfer rows share one holder class, and transfer rows use their own layout. After the base
 * bind, search rows get fixed shadow flags. Category and transfer rows get shadow flags from their
 * position, plus padding that depends on where they sit relative to the first search row and the
 * end of the list.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryTitleViewHolder

open class PaymentCategoriesAdapter(
    val onSearchClicked: (PaymentSearchDvo) -> Unit,
    val onCategoryClicked: (PaymentCategoryHeaderDvo) -> Unit,
    val onItemClicked: (PaymentCategoryDvo) -> Unit
) : StrongAdapter<PaymentCategoryAdapterItem>() {

    // View types: 1 header, 2 search, 3 category, 4 history title, 5 transfer category
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<PaymentCategoryAdapterItem> = when (viewType) {
        PaymentCategoryAdapterItem.HEADER_ITEM -> PaymentCategoryHeaderViewHolder(
            parent,
            onCategoryClicked
        )
        PaymentCategoryAdapterItem.SEARCH -> SearchViewHolder(
            parent,
            onSearchClicked
        )
        PaymentCategoryAdapterItem.CATEGORY_ITEM -> PaymentCategoryViewHolder(
            parent,
            onItemClicked
        )
        PaymentCategoryAdapterItem.TITLE_ITEM -> PaymentHistoryTitleViewHolder(
            parent
        )
        PaymentCategoryAdapterItem.TRANSFER_ITEM -> PaymentCategoryViewHolder(
            parent,
            onItemClicked,
            R.layout.transfer_category_item
        )
        else -> throwUnsupportedType(viewType)
    } as ViewHolder<PaymentCategoryAdapterItem>

    override fun onBindViewHolder(holder: ViewHolder<PaymentCategoryAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            PaymentCategoryAdapterItem.SEARCH -> holder.bindShadow(true, false)
            PaymentCategoryAdapterItem.CATEGORY_ITEM,
            PaymentCategoryAdapterItem.TRANSFER_ITEM -> {
                // This scans all items on every bind and gives -1 when there is no search row.
                val firstSearchIndex = getItems().indexOfFirst {
                    it.typePaymentCategoryAdapterItem == PaymentCategoryAdapterItem.SEARCH
                }
                (holder as? PaymentCategoryViewHolder)?.apply {
                    // The first flag is true for the row right after the first search row, or for
                    // row 0 when it is a transfer row or there is no search row; the second flag
                    // is true for the last row. Example: with items [SEARCH, CATEGORY, CATEGORY],
                    // firstSearchIndex is 0, so position 1 gets the first flag and position 2 gets
                    // the second.
                    applyPadding(
                        (getItemViewType(position) == PaymentCategoryAdapterItem.TRANSFER_ITEM && position == 0)
                                || (firstSearchIndex < 0 && position == 0)
                                || firstSearchIndex + 1 == position, position == itemCount - 1
                    )
                }
                // These flags depend only on the first and last adapter positions, whatever search
                // rows there are.
                holder.bindShadow(position == 0, position == itemCount - 1)
            }
        }
    }

    /**
     * The item supplies its own view type, so it must match a constant handled in
     * onCreateViewHolder, or throwUnsupportedType is reached.
     */
    override fun getItemViewType(position: Int): Int {
        return getItems()[position].typePaymentCategoryAdapterItem
    }
}
