/*
 * Lets each item in the category list report which of the listed view kinds it is.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

interface PaymentCategoryAdapterItem {
    val typePaymentCategoryAdapterItem: Int

    companion object {
        const val HEADER_ITEM = 1
        const val SEARCH = 2
        const val CATEGORY_ITEM = 3
        const val TITLE_ITEM = 4
        const val TRANSFER_ITEM = 5
    }
}
