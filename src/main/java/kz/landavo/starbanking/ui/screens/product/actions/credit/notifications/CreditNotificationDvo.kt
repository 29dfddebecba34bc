/*
 * Holds one credit notification row with an id, a title and an optional action, and tags it with
 * the CREDIT view type for the invoices adapter.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.notifications

import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem

class CreditNotificationDvo(
    val id: String,
    val title: String,
    val onDocAction: InvoiceAction?,
) : PaymentInvoicesAdapterItem {
    // Adapter view type of credit notification items
    override val typePaymentInvoicesAdapter: Int = PaymentInvoicesAdapterItem.CREDIT
}
