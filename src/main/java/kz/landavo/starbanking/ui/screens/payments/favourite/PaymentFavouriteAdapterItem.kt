/*
 * Common contract for favourites list rows: an id, an editable name, and one of the five view type
 * codes the adapter switches on.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

interface PaymentFavouriteAdapterItem {

    val id: String
    var name: String
    val typePaymentFavouriteAdapterItem: Int

    companion object {

        const val HEADER_ITEM = 1
        const val TRANSFER_FAVOURITE_ITEM = 2
        const val CATEGORY_ITEM = 3
        const val REGULAR_CATEGORY_ITEM = 4
        const val REGULAR_TRANSFER_ITEM = 5
    }
}
