/*
 * Row-type contract for the purchase history list, with HEADER or ITEM values.
 */
package kz.landavo.starbanking.ui.screens.product.actions.cardcard

interface PurchaseHistoryAdapterItem {
    companion object {
        const val HEADER = 0
        const val ITEM = 1

    }
    val typePurchaseHistoryAdapterItem: Int
}
