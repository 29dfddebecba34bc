/*
 * Binds a cashback row in one of two modes, chosen by isCashbackTransfer, which is true only when
 * the cashback value is negative: -200 gives true, while null becomes 0.0 and gives false.
 * Transfer rows fill the cashback text with the coloured cashback and show the transaction time,
 * and they hide the amount and pay-system image. Other rows show "+cashback", "-amount", the
 * pay-system image when present and the short card mask. The divider follows the same rule as the
 * card holder: hidden in show, then set by bindShadow.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.shortCardMask

class StatementCashbackViewHolder(
    viewGroup: ViewGroup,
    val onItemClicked: (StatementItemDvo) -> Unit
) : StrongAdapter.ViewHolder<StatementItemDvo>(R.layout.statements_cashback_item, viewGroup) {
    private val vIcon: IconView?
        get() = containerView?.findViewById(R.id.statements_cashback_item_icon)
    private val vTitle: AppCompatTextView?
        get() = containerView?.findViewById(R.id.statements_cashback_item_title)
    private val vCashback: AppCompatTextView?
        get() = containerView?.findViewById(R.id.statements_cashback_item_cashback)
    private val vAmount: AppCompatTextView?
        get() = containerView?.findViewById(R.id.statements_cashback_item_amount)
    private val vAccount: AppCompatTextView?
        get() = containerView?.findViewById(R.id.statements_cashback_item_account)
    private val vPsys: AppCompatImageView?
        get() = containerView?.findViewById(R.id.statements_cashback_item_paysys)
    private val vDivider: DividerView?
        get() = containerView?.findViewById(R.id.statements_cashback_item_divider)

    override fun show(data: StatementItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        data.icon?.let { icon ->
            vIcon!!.loadImage {
                icon.into(it)
            }
        }

        vTitle!!.text = data.title

        // Two forms of the same amount: a plain one for the "-amount" text and a black/gray
        // coloured one for the transfer branch.
        val cashback = data.amount.formattedAmount()
        val cashbackText = data.amount.formattedAmount(
            itemView.context.getColorCompat(R.color.colorAmountBlack),
            itemView.context.getColorCompat(R.color.colorPensGray)
        )

        if (isCashbackTransfer(data)) {
            val text = SpannableStringBuilder()
            // Reached only when cashback is negative, so the cashback is non-null here and its own
            // coloured amount fills the text.
            data.cashback?.let {
                text.append(
                    it.formattedAmount(
                        itemView.context.getColorCompat(R.color.colorAmountBlack),
                        itemView.context.getColorCompat(R.color.colorPensGray)
                    )
                )
            } ?: run {
                val fgColor = ForegroundColorSpan(
                    itemView.context.getColorCompat(R.color.textColor)
                )
                with(text) {
                    val index = length
                    append("-")
                    setSpan(fgColor, index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                text.append(cashbackText)
            }
            vCashback!!.text = SpannedString(text)
            // In transfer mode the account slot holds the transaction time rather than a card
            // mask.
            vAccount!!.text = data.transactionTime
        } else {
            val cashbackAmount = data.cashback?.formattedAmount()?.toString()
            // In this branch isCashbackTransfer is false, so a present cashback formatted as X is
            // shown as "+X". With no cashback the text is empty.
            vCashback!!.text = cashbackAmount?.let { if (!isCashbackTransfer(data)) "+$it" else it } ?: ""
            // A formatted amount X is shown as "-X".
            vAmount!!.text = "-$cashback"
            // The pay-system image is loaded only when psys exists; visibility is decided after
            // the branches.
            data.psys?.let {
                it.into(vPsys!!)
            }
            vAccount!!.text = data.mask.shortCardMask()
        }

        // Both visibilities are set on every bind, in either mode, so a recycled holder does not
        // keep the state of a row it showed before.
        vPsys!!.isVisible = !isCashbackTransfer(data) && data.psys != null
        vAmount!!.isVisible = !isCashbackTransfer(data)

        vDivider!!.visibility = View.GONE
        itemView.setOnClickListener {
            onItemClicked(data)
        }
    }

    // A negative cashback value marks a cashback transfer
    private fun isCashbackTransfer(data: StatementItemDvo) =
        (data.cashback?.value?.toDouble() ?: 0.0) < 0.0

    /**
     * Same divider rule as the card holder: visible everywhere except the last row of a group.
     */
    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider!!.visibility = if (isLast) View.GONE else View.VISIBLE
    }
}
