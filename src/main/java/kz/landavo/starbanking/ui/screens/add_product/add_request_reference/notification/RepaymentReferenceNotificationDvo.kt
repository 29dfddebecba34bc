/*
 * Row model for a notification entry in the payment invoices adapter: an id, a title and an
 * optional action.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.notification

import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem

class RepaymentReferenceNotificationDvo(
    val id: String,
    val title: String,
    val onDocAction: InvoiceAction?
) : PaymentInvoicesAdapterItem {
    /**
     * Every instance reports the same type code, 7.
     */
    override val typePaymentInvoicesAdapter: Int = 7
}
