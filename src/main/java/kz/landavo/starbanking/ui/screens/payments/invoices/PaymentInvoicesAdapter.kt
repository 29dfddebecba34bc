/*
 * Builds the row view holder for each item in the invoices list from the item's own type tag.
 * getItemViewType returns the typePaymentInvoicesAdapter of the item at a position, and
 * onCreateViewHolder maps that tag to a holder class. Only payment invoice rows receive
 * onItemClicked; every other row kind receives onTransactWaitActionClicked for its action buttons.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.notification.RepaymentReferenceNotificationViewHolder
import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.product.actions.credit.notifications.CreditNotificationViewHolder
import kz.landavo.starbanking.ui.screens.products.junior.notification.JuniorNotificationViewHolder
import kz.landavo.starbanking.ui.screens.products.referral.notifications.ReferralActViewHolder

class PaymentInvoicesAdapter(
    val onItemClicked: (item: PaymentInvoicesAdapterItem) -> Unit,
    val onTransactWaitActionClicked: (action: InvoiceAction, data: PaymentInvoicesAdapterItem) -> Unit
) : StrongAdapter<PaymentInvoicesAdapterItem>() {

    /**
     * Each holder is cast unchecked to the common item type, so the tag an item reports must match
     * the item class its holder expects. For example, a PaymentInvoiceItemDvo reports 1 and so
     * gets a PaymentInvoicesViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<PaymentInvoicesAdapterItem> = when (viewType) {
        PaymentInvoicesAdapterItem.PAYMENT_INVOICE -> PaymentInvoicesViewHolder(parent, onItemClicked) as ViewHolder<PaymentInvoicesAdapterItem>
        PaymentInvoicesAdapterItem.INCOMING_TRANSFER -> IncomingTransfersViewHolder(parent, onTransactWaitActionClicked) as ViewHolder<PaymentInvoicesAdapterItem>
        PaymentInvoicesAdapterItem.INCOMING_TRANSFER_MT -> IncomingTransfersMtViewHolder(parent, onTransactWaitActionClicked) as ViewHolder<PaymentInvoicesAdapterItem>
        PaymentInvoicesAdapterItem.INCOME_PREF_RATE -> IncomePrefRateViewHolder(parent, onTransactWaitActionClicked) as ViewHolder<PaymentInvoicesAdapterItem>
        PaymentInvoicesAdapterItem.REFERRA_ACT -> ReferralActViewHolder(parent, onTransactWaitActionClicked) as ViewHolder<PaymentInvoicesAdapterItem>
        PaymentInvoicesAdapterItem.CREDIT -> CreditNotificationViewHolder(parent, onTransactWaitActionClicked) as ViewHolder<PaymentInvoicesAdapterItem>
        PaymentInvoicesAdapterItem.REPAYMENT_REPORT -> RepaymentReferenceNotificationViewHolder(
            parent,
            onTransactWaitActionClicked
        ) as ViewHolder<PaymentInvoicesAdapterItem>
        PaymentInvoicesAdapterItem.MONEY_REQUEST -> JuniorNotificationViewHolder(parent, onTransactWaitActionClicked) as ViewHolder<PaymentInvoicesAdapterItem>
        else -> throwUnsupportedType(viewType)
    }

    override fun getItemViewType(position: Int): Int = items[position].typePaymentInvoicesAdapter

}
