/*
 * Binds a CreditNotificationDvo into the credit notification layout. Only the title and the apply
 * button can show; amount, date, document name and progress are hidden on every bind. The apply
 * button shows only when the row carries an action. Tapping it passes that action and the row
 * itself to onActionClicked, so the caller decides what the action does.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.hideIfEmpty

class CreditNotificationViewHolder(
    parent: ViewGroup,
    val onActionClicked: (InvoiceAction, PaymentInvoicesAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<CreditNotificationDvo>(R.layout.item_notification_credit, parent) {
    /**
     * These are getters, not stored fields, so each read runs findViewById again on the current
     * containerView.
     */
    private val vTitle get() = containerView.findViewById<AppCompatTextView>(R.id.item_notification_credit_item_title)

    private val vAmount get() = containerView.findViewById<AppCompatTextView>(R.id.item_notification_credit_item_amount)
    private val vDate get() = containerView.findViewById<AppCompatTextView>(R.id.item_notification_credit_item_date)
    private val vDocName get() = containerView.findViewById<AppCompatTextView>(R.id.item_notification_credit_item_doc)
    private val vAccept get() = containerView.findViewById<AppCompatTextView>(R.id.item_notification_credit_item_apply)
    private val vProgress get() = containerView.findViewById<ProgressView>(R.id.item_notification_credit_item_progress)
    private val vActionContainer get() = containerView.findViewById<FrameLayout>(R.id.item_notification_credit_item_action_container)


    override fun show(data: CreditNotificationDvo, position: Int, totalSize: Int, isLast: Boolean) {

        vTitle.text = data.title
        vTitle.hideIfEmpty()
        // Each bind sets these to GONE, so nothing shown by an earlier item stays visible if this
        // holder is bound again.
        vAmount.visibility = View.GONE
        vDate.visibility = View.GONE
        vDocName.visibility = View.GONE
        vProgress.visibility = View.GONE

        vAccept.visibility = if (data.onDocAction != null) View.VISIBLE else View.GONE
        // The listener is attached even when the button is hidden, and it checks onDocAction for
        // null again, so a tap on a row with no action does nothing.
        vAccept.setOnClickListener {
            data.onDocAction?.let { docAction -> onActionClicked(docAction, data) }
        }
    }
}
