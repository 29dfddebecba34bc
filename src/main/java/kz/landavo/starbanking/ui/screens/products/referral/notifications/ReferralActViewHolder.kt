/*
 * Binds a ReferralActDvo to a list row. It fills the title, amount, date and document name, and
 * hides empty fields and non-positive amounts. While the item is in progress, a progress view
 * shows beside the accept button. Clicks on the accept button or on the document name go through
 * onActionClicked with the bound item, so the owner decides what each action does.
 */
package kz.landavo.starbanking.ui.screens.products.referral.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.hideIfEmpty
import kz.landavo.starbanking.utils.extension.visibility

class ReferralActViewHolder(
    parent: ViewGroup,
    val onActionClicked: (InvoiceAction, PaymentInvoicesAdapterItem) -> Unit // в качестве первого аргумента, тип действия, в качестве второго - сведения, по которым произошел клик
) : StrongAdapter.ViewHolder<ReferralActDvo>(R.layout.item_referral_notification_act, parent) {
    /**
     * Each view is looked up on every access, and these getters throw if the container view is
     * null.
     */
    private val vTitle: AppCompatTextView
        get() = containerView!!.findViewById(R.id.referral_notification_act_item_title)
    private val vAmount: AppCompatTextView
        get() = containerView!!.findViewById(R.id.referral_notification_act_item_amount)
    private val vDate: AppCompatTextView
        get() = containerView!!.findViewById(R.id.referral_notification_act_item_date)
    private val vDocName: AppCompatTextView
        get() = containerView!!.findViewById(R.id.referral_notification_act_item_doc)

    private val vAccept: AppCompatTextView
        get() = containerView!!.findViewById(R.id.referral_notification_act_item_apply)
    private val vProgress: ProgressView
        get() = containerView!!.findViewById(R.id.referral_notification_act_item_progress)
    private val vActionContainer: FrameLayout
        get() = containerView!!.findViewById(R.id.referral_notification_act_item_action_container)

    override fun show(data: ReferralActDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.title
        vTitle.hideIfEmpty()

        vAmount.text = data.amount.formattedAmount()
        // Zero or negative amounts hide the field: a value of 0 gives GONE, while 150 shows the
        // formatted text.
        vAmount.visibility = if (data.amount.value > BigDecimal.ZERO) View.VISIBLE else View.GONE

        vDate.text = data.date
        vDate.hideIfEmpty()

        vDocName.text = data.docName
        vDocName.hideIfEmpty()

        vAccept.text = data.actionBtnText
        vAccept.visibility(!data.progress, View.INVISIBLE)
        vProgress.visibility = if (data.progress) View.VISIBLE else View.GONE

        // With a null accept action the action container is hidden, and the click listener below
        // also returns early, so no accept click is reported for such items.
        vActionContainer.visibility = if (data.onAcceptAction == null) View.GONE else View.VISIBLE

        // Listeners are set again on every bind and capture the current data, so a recycled row
        // reports the item it now shows.
        vAccept.setOnClickListener {
            val action = data.onAcceptAction ?: return@setOnClickListener
            onActionClicked.invoke(action, data)
        }

        vDocName.setOnClickListener {
            onActionClicked.invoke(data.onDocAction, data)
        }
    }
}
