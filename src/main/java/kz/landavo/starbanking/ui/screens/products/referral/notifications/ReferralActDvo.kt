/*
 * Carries one referral act row for the payment invoices adapter, and the nested classes are the
 * action types that a click on the row reports back.
 */
package kz.landavo.starbanking.ui.screens.products.referral.notifications

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem

class ReferralActDvo(
    val id: String,
    val title: String,
    val date: String,
    val amount: Amount,
    val docName: String,
    val progress: Boolean = false,
    val actionBtnText: String,
    val onAcceptAction: InvoiceAction? = AcceptAction(), // если null, тогда кнопка Принять не показывается
    val onDocAction: InvoiceAction = DocAction(),
    val ndoc: String
) : PaymentInvoicesAdapterItem {
    /**
     * Type tag that the shared invoices adapter can use to tell this row apart from other invoice
     * items.
     */
    override val typePaymentInvoicesAdapter = PaymentInvoicesAdapterItem.REFERRA_ACT

    class GetDetailAction : InvoiceAction
    class AcceptAction : InvoiceAction
    class DocAction : InvoiceAction
}
