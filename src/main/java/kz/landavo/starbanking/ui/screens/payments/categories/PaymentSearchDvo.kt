/*
 * A data-free marker item that puts the search row into the category list.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

class PaymentSearchDvo : PaymentCategoryAdapterItem {
    override val typePaymentCategoryAdapterItem: Int = PaymentCategoryAdapterItem.SEARCH
}
