/*
 * Binds a section title row in the payment-history list, writing the PaymentTitleDvo title into
 * the layout's text view, which is looked up again on every access.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class PaymentHistoryTitleViewHolder(parent: ViewGroup) :
    StrongAdapter.ViewHolder<PaymentTitleDvo>(
        R.layout.payment_history_title_item,
        parent
    ) {
    val vTitle: AppCompatTextView
        get() = containerView!!.findViewById(R.id.payment_history_title_item)

    override fun show(data: PaymentTitleDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.title
    }
}
