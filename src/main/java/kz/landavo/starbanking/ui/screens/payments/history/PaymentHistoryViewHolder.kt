/*
 * Binds a PaymentHistoryItemDvo into a history row: an icon on a coloured round background, the
 * texts, the amount and the time, plus a status label shown only for rows that are not successful.
 * Taps call the onItemClicked callback passed in with the bound item. Row views are found through
 * containerView on each access.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visible

class PaymentHistoryViewHolder(
    parent: ViewGroup,
    val onItemClicked: (PaymentHistoryItemDvo) -> Unit
) : StrongAdapter.ViewHolder<PaymentHistoryItemDvo>(
    R.layout.payment_history_item,
    parent
) {

    val vIcon: IconView
        get() = containerView!!.findViewById(R.id.payment_history_item_icon)
    val vTitle: AppCompatTextView
        get() = containerView!!.findViewById(R.id.payment_history_item_title)
    val vSubTitle: AppCompatTextView
        get() = containerView!!.findViewById(R.id.payment_history_item_subtitle)
    val vAmount: AppCompatTextView
        get() = containerView!!.findViewById(R.id.payment_history_item_amount)
    val vDate: AppCompatTextView
        get() = containerView!!.findViewById(R.id.payment_history_item_date)
    val vFailed: AppCompatTextView
        get() = containerView!!.findViewById(R.id.payment_history_item_failed)
    val vDivider: DividerView
        get() = containerView!!.findViewById(R.id.divider)

    override fun show(
        data: PaymentHistoryItemDvo,
        position: Int,
        totalSize: Int,
        isLast: Boolean
    ) {
        vIcon.loadImage { data.icon.into(it) }
        vIcon.setRoundedColoredBg(data.bgColor)
        vTitle.text = data.title
        vSubTitle.text = data.subTitle
        vAmount.text = data.amount.toString()
        vAmount.setTextColor(data.getStatusAmountColor(itemView.context))
        vDate.text = data.formattedDate(itemView.context)
        // Hidden here, while bindShadow shows it for every row but the last, so whichever of the
        // two runs later decides.
        vDivider.visible(false)
        // The label is first made visible and filled, then hidden with GONE when isSuccess is
        // true, so successful rows reserve no space for it.
        vFailed.visible(true)
        vFailed.text = data.getStatusText(itemView.context)
        vFailed.setTextColor(data.getStatusColor(itemView.context))
        vFailed.visible(!data.isSuccess(), View.GONE)

        // The listener is replaced on each bind, so a recycled view reports the item it currently
        // shows.
        itemView.setOnClickListener { onItemClicked.invoke(data) }
    }

    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider.visible(!isLast)
    }
}
