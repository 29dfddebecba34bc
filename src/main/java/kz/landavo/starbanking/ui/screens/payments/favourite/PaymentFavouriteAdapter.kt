/*
 * Supplies the rows of the payment favourites list to the StrongAdapter base: each item reports
 * its own view type code, and onCreateViewHolder maps that code to one of five holder classes.
 * Each holder receives only the click callbacks its row uses.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryHeaderDvo
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryHeaderViewHolder

class PaymentFavouriteAdapter(
    val onHeaderClicked: (PaymentCategoryHeaderDvo) -> Unit,
    val onItemClicked: (item: PaymentFavouriteAdapterItem) -> Unit,
    val onItemEditClicked: (item: PaymentFavouriteAdapterItem, name: String, id: String) -> Unit,
    val onRegularCategoryClicked: () -> Unit,
    val onRegularItemClicked: (item: PaymentFavouriteAdapterItem) -> Unit,
    val onRegularItemActionClicked: (item: PaymentFavouriteAdapterItem) -> Unit
) : StrongAdapter<PaymentFavouriteAdapterItem>() {

    /**
     * The type code comes from the item itself, so a PaymentFavouriteDvo, which reports
     * CATEGORY_ITEM (3), gets a PaymentFavouriteViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].typePaymentFavouriteAdapterItem

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder<PaymentFavouriteAdapterItem> {
        // Each holder is typed to its own item class, so the result is cast to the common holder
        // type without a check, and an item must match the holder its type code selects.
        return (when (viewType) {
            PaymentFavouriteAdapterItem.HEADER_ITEM -> {
                PaymentCategoryHeaderViewHolder(viewGroup, onHeaderClicked)
            }
            PaymentFavouriteAdapterItem.TRANSFER_FAVOURITE_ITEM -> {
                // Transfer favourites and category favourites share the same click and edit
                // callbacks.
                TransferFavouriteViewHolder(viewGroup, onItemClicked, onItemEditClicked)
            }
            PaymentFavouriteAdapterItem.CATEGORY_ITEM -> {
                PaymentFavouriteViewHolder(viewGroup, onItemClicked, onItemEditClicked)
            }
            PaymentFavouriteAdapterItem.REGULAR_CATEGORY_ITEM -> {
                RegularTransferCategoryViewHolder(viewGroup, onRegularCategoryClicked)
            }
            PaymentFavouriteAdapterItem.REGULAR_TRANSFER_ITEM -> {
                RegularTransferItemViewHolder(viewGroup, onRegularItemClicked, onRegularItemActionClicked)
            }
            else -> throwUnsupportedType(viewType)
        }) as ViewHolder<PaymentFavouriteAdapterItem>
    }
}
