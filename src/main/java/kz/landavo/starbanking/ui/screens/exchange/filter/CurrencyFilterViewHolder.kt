/*
 * Draws one ExchangeFilterDvo row of exchange_filter_item: its title, a selection mark and a
 * trailing divider. A tap on the row is forwarded to the callback that the adapter supplies. Views
 * are looked up through containerView on every access, so each binding restyles whatever row the
 * recycled holder now shows.
 */
package kz.landavo.starbanking.ui.screens.exchange.filter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.visible

class CurrencyFilterViewHolder(
        viewGroup: ViewGroup,
        private val onItemClicked: (ExchangeFilterAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<ExchangeFilterDvo>(R.layout.exchange_filter_item, viewGroup) {

    private val vTitle: AppCompatTextView? get() = containerView?.findViewById(R.id.exchange_filter_item_title)
    private val vDivider: DividerView? get() = containerView?.findViewById(R.id.exchange_filter_item_divider)

    override fun show(data: ExchangeFilterDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.text = data.title
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows, not an earlier one.
        itemView.setOnClickListener { onItemClicked(data) }
        setSelected(data.selected)
        // The divider's visibility follows !isLast, with View.GONE given as the hidden state, so
        // the last row draws no line below itself.
        vDivider!!.visible(!isLast, View.GONE)
    }

    private fun setSelected(selected: Boolean) {
        // Passing 0 to setCompoundDrawablesWithIntrinsicBounds means no drawable. Both branches
        // always set a value, so a recycled row never keeps a stale check mark.
        val drawable = if (selected) R.drawable.ic_check_accent else 0
        vTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)

        // Selected rows turn green, and others go back to textColor, for the same recycling
        // reason.
        val color = if (selected) R.color.textColorGreen else R.color.textColor
        vTitle!!.setTextColor(vTitle!!.context.getColorCompat(color))
    }
}
