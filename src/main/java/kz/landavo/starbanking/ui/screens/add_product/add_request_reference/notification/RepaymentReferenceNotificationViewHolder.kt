/*
 * Binds a notification row onto the shared credit-notification layout, showing only the title and
 * an optional action button. The row's own action and the row itself go to the onActionClicked
 * callback given by the owner.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.notification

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

class RepaymentReferenceNotificationViewHolder(
    parent: ViewGroup,
    val onActionClicked: (InvoiceAction, PaymentInvoicesAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<RepaymentReferenceNotificationDvo>(
    R.layout.item_notification_credit, parent
) {

    /**
     * Each of these getters runs findViewById on every read rather than caching the view, and
     * throws if containerView is null.
     */
    private val vTitle: AppCompatTextView get() = containerView!!.findViewById(R.id.item_notification_credit_item_title)
    private val vAmount: AppCompatTextView get() = containerView!!.findViewById(R.id.item_notification_credit_item_amount)
    private val vDate: AppCompatTextView get() = containerView!!.findViewById(R.id.item_notification_credit_item_date)
    private val vDocName: AppCompatTextView get() = containerView!!.findViewById(R.id.item_notification_credit_item_doc)
    private val vAccept: AppCompatTextView get() = containerView!!.findViewById(R.id.item_notification_credit_item_apply)
    private val vProgress: ProgressView get() = containerView!!.findViewById(R.id.item_notification_credit_item_progress)
    private val vActionContainer: FrameLayout get() = containerView!!.findViewById(R.id.item_notification_credit_item_action_container)

    override fun show(data: RepaymentReferenceNotificationDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.title
        vTitle.hideIfEmpty()
        // The shared layout also has amount, date and document fields, which this row never fills,
        // so they stay hidden.
        vAmount.visibility = View.GONE
        vDate.visibility = View.GONE
        vDocName.visibility = View.GONE

        vProgress.visibility = View.GONE
        // The button appears only when the row carries an action, e.g. a null onDocAction means no
        // apply button at all.
        vAccept.visibility = if (data.onDocAction != null) View.VISIBLE else View.GONE
        // The listener is set on every bind, so a recycled holder replaces the previous row's
        // listener instead of keeping it.
        vAccept.setOnClickListener {
            if (data.onDocAction != null) {
                // Passes the row along with its action so the handler knows which item was tapped.
                onActionClicked(data.onDocAction, data)
            }
        }
    }
}
