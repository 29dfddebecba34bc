/*
 * Binds a JuniorNotificationDvo into the item_notification_credit layout. It reuses a
 * credit-notification row but keeps only the title and the accept button. Taps on accept pass the
 * row's action and the row itself to the onActionClicked callback supplied by the adapter owner.
 */
package kz.landavo.starbanking.ui.screens.products.junior.notification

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

/**
 * onActionClicked receives the action and the item that was tapped, so the caller can tell which
 * row was acted on.
 */
class JuniorNotificationViewHolder(
    parent: ViewGroup,
    val onActionClicked: (InvoiceAction, PaymentInvoicesAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<JuniorNotificationDvo>(R.layout.item_notification_credit, parent) {

    /**
     * Each getter calls findViewById on containerView at every access and asserts that it is
     * non-null.
     */
    private val vTitle: AppCompatTextView
        get() = containerView!!.findViewById(R.id.item_notification_credit_item_title)
    private val vAmount: AppCompatTextView
        get() = containerView!!.findViewById(R.id.item_notification_credit_item_amount)
    private val vDate: AppCompatTextView
        get() = containerView!!.findViewById(R.id.item_notification_credit_item_date)
    private val vDocName: AppCompatTextView
        get() = containerView!!.findViewById(R.id.item_notification_credit_item_doc)
    private val vAccept: AppCompatTextView
        get() = containerView!!.findViewById(R.id.item_notification_credit_item_apply)
    private val vProgress: ProgressView
        get() = containerView!!.findViewById(R.id.item_notification_credit_item_progress)
    private val vActionContainer: FrameLayout
        get() = containerView!!.findViewById(R.id.item_notification_credit_item_action_container)

    override fun show(data: JuniorNotificationDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.title
        // An empty title hides its view instead of leaving a blank line.
        vTitle.hideIfEmpty()
        // These views belong to the shared credit layout and are hidden explicitly on every bind.
        vAmount.visibility = View.GONE
        vDate.visibility = View.GONE
        vDocName.visibility = View.GONE
        vProgress.visibility = View.GONE
        // The accept button is visible only when the item carries an action.
        vAccept.visibility = if (data.onDocAction != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The listener is replaced on each bind so it uses the current item, and the null check
        // makes a tap do nothing when no action is set.
        vAccept.setOnClickListener {
            data.onDocAction?.let { onActionClicked(it, data) }
        }
    }
}
