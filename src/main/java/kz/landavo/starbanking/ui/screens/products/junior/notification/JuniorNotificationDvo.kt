/*
 * Describes one notification row for the payment invoices list, holding an id, a title and an
 * optional action. JuniorNotificationViewHolder shows an accept button only when that action is
 * non-null.
 */
package kz.landavo.starbanking.ui.screens.products.junior.notification

import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem

class JuniorNotificationDvo(
    val id: String,
    val title: String,
    val onDocAction: InvoiceAction?
) : PaymentInvoicesAdapterItem {
    override val typePaymentInvoicesAdapter: Int = PaymentInvoicesAdapterItem.MONEY_REQUEST
}
