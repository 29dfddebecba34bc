package kz.landavo.starbanking.ui.screens.payments.providers

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoriesAdapter
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryDvo
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryHeaderDvo
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentSearchDvo

/**
 * Search and header clicks are ignored, so only item clicks reach onItemClicked.
 */
class PaymentProvidersAdapter(
    onItemClicked: (PaymentCategoryDvo) -> Unit
) : PaymentCategoriesAdapter(
    { _: PaymentSearchDvo -> },
    { _: PaymentCategoryHeaderDvo -> },
    onItemClicked
) {
    override fun onBindViewHolder(holder: StrongAdapter.ViewHolder<PaymentCategoryAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // CATEGORY_ITEM rows get a shadow at the list edges
        if (getItemViewType(position) == PaymentCategoryAdapterItem.CATEGORY_ITEM) {
            // Edges are judged by position in the whole list, not among CATEGORY_ITEM rows; a single-row
            // list gets both flags.
            holder.bindShadow(position == 0, position == itemCount - 1)
        }
    }
}
