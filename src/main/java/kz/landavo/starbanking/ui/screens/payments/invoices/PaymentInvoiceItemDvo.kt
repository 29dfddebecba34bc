/*
 * Holds the display data for one payable invoice row: its icon request, background color and
 * amount. Its fixed PAYMENT_INVOICE tag makes the adapter show it in PaymentInvoicesViewHolder.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader

class PaymentInvoiceItemDvo(
    val id: String,
    val serviceId: String,
    val icon: ImageLoader.RequestBuilder,
    val title: String,
    val subTitle: String,
    val bgColor: Int,
    val amount: Amount,
    val notifyInvoiceId: Int
) : PaymentInvoicesAdapterItem {

    override val typePaymentInvoicesAdapter: Int get() = PaymentInvoicesAdapterItem.PAYMENT_INVOICE

}
