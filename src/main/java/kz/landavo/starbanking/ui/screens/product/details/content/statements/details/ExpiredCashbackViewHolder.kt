/*
 * Binds one `ExpiredCashbackDvo` into the `statements_cashback_item` layout and reports taps on
 * the whole row to the callback. The adapter calls `show` through the base binding and then calls
 * `showDivider` for the same position. Views are looked up by id on every access, not cached.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.shortCardMask
import kz.landavo.starbanking.utils.extension.visible

class ExpiredCashbackViewHolder(
    viewGroup: ViewGroup,
    private val onItemClicked: (expiredCashbackDvo: ExpiredCashbackItem) -> Unit
) : StrongAdapter.ViewHolder<ExpiredCashbackDvo>(R.layout.statements_cashback_item, viewGroup) {

    /**
     * Each getter runs `findViewById` again on every call and requires `containerView` to be
     * non-null.
     */
    private val vIcon: IconView get() = containerView!!.findViewById(R.id.statements_cashback_item_icon)
    private val vTitle: AppCompatTextView get() = containerView!!.findViewById(R.id.statements_cashback_item_title)
    private val vCashback: AppCompatTextView get() = containerView!!.findViewById(R.id.statements_cashback_item_cashback)
    private val vAmount: AppCompatTextView get() = containerView!!.findViewById(R.id.statements_cashback_item_amount)
    private val vAccount: AppCompatTextView get() = containerView!!.findViewById(R.id.statements_cashback_item_account)
    private val vPsys: AppCompatImageView get() = containerView!!.findViewById(R.id.statements_cashback_item_paysys)
    private val vDivider: DividerView get() = containerView!!.findViewById(R.id.statements_cashback_item_divider)

    @SuppressLint("SetTextI18n")
    override fun show(data: ExpiredCashbackDvo, position: Int, totalSize: Int, isLast: Boolean) {
        // The icon request runs only when the row has one; the request builder is applied to the
        // image target given by `loadImage`.
        data.icon?.let { icon ->
            vIcon.loadImage {
                icon.into(it)
            }
        }
        vTitle.text = data.title
        // A null cashback sets the text to null, which leaves the field empty.
        vCashback.text = data.cashback?.formattedAmount()
        // A minus sign is put in front of the formatted amount, so an amount that formats as "500"
        // is shown as "-500".
        vAmount.text = "-" + data.amount.formattedAmount()
        vAccount.text = data.mask.shortCardMask()
        // The payment system image is loaded only when a request is present.
        data.psys?.into(vPsys)
        // The listener is replaced on each bind, so a reused holder reports the row it currently
        // shows.
        itemView.setOnClickListener {
            onItemClicked(data)
        }
    }

    override fun showDivider(visible: Boolean) {
        vDivider.visible(visible)
    }
}
