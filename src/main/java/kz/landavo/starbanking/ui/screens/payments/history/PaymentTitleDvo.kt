/*
 * Title row model shared by the payment-history and payment-category lists; it reports each list's
 * TITLE_ITEM view type, so one object can head either list.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem

class PaymentTitleDvo(val title: String) : PaymentHistoryAdapterItem, PaymentCategoryAdapterItem {

    override val typePaymentHistoryAdapterItem: Int
        get() = PaymentHistoryAdapterItem.TITLE_ITEM

    override val typePaymentCategoryAdapterItem: Int
        get() = PaymentCategoryAdapterItem.TITLE_ITEM
}
