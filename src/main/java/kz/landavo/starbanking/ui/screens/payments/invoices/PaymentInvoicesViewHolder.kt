/*
 * Binds one invoice row by filling in the icon, its coloured rounded background, the title, an
 * optional subtitle and the formatted amount, then sets a row click that hands the bound item to
 * onItemClicked. It overrides the show hook of StrongAdapter.ViewHolder, and every view is found
 * again through containerView each time it is used.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.IconView

class PaymentInvoicesViewHolder(
    parent: ViewGroup,
    val onItemClicked: (PaymentInvoicesAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<PaymentInvoiceItemDvo>(R.layout.payment_invoice_item, parent) {
    /**
     * These getters call findViewById on every access, and the later !! makes show throw if
     * containerView or a view id is missing from the layout.
     */
    private val vIcon get() = containerView?.findViewById<IconView>(R.id.payment_invoice_item_icon)
    private val vTitle get() = containerView?.findViewById<AppCompatTextView>(R.id.payment_invoice_item_title)
    private val vSubTitle get() = containerView?.findViewById<AppCompatTextView>(R.id.payment_invoice_item_subtitle)
    private val vAmount get() = containerView?.findViewById<AppCompatTextView>(R.id.payment_invoice_item_amount)

    override fun show(data: PaymentInvoiceItemDvo, position: Int, totalSize: Int, isLast: Boolean) = with(data) {

        vIcon!!.loadImage { data.icon.into(it) }
        vIcon!!.setRoundedColoredBg(color = data.bgColor)
        vTitle!!.text = data.title
        // An empty subtitle hides its view, so the title row does not keep a blank line below it.
        vSubTitle!!.text = data.subTitle; vSubTitle!!.isVisible = data.subTitle.isNotEmpty()
        vAmount!!.text = amount.formattedAmountDot()

        // The listener is set again on every bind, so a recycled row always reports the item it
        // last showed.
        itemView.setOnClickListener { onItemClicked.invoke(data) }
    }
}
