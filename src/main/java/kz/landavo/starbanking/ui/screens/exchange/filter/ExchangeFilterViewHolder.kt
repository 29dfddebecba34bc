/*
 * Draws one main filter row from exchange_filter_item: its title, a check mark with green text
 * when selected, and a divider on every row but the last. Tapping the row passes its
 * ExchangeFilterDvo to the adapter's callback. The view lookups go through containerView on each
 * access.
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

class ExchangeFilterViewHolder(
        viewGroup: ViewGroup,
        private val onItemClicked: (ExchangeFilterAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<ExchangeFilterDvo>(R.layout.exchange_filter_item, viewGroup) {

    private val vTitle: AppCompatTextView? get() = containerView?.findViewById(R.id.exchange_filter_item_title)
    private val vDivider: DividerView? get() = containerView?.findViewById(R.id.exchange_filter_item_divider)

    override fun show(data: ExchangeFilterDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.text = data.title
        // The listener is reset on every bind, so a tap always reports the item now bound, even
        // after recycling.
        itemView.setOnClickListener { onItemClicked(data) }
        setSelected(data.selected)
        // When isLast is true the divider takes View.GONE, so no line follows the final row.
        vDivider!!.visible(!isLast, View.GONE)
    }

    private fun setSelected(selected: Boolean) {
        // A resource id of 0 clears the right-hand drawable. Setting it in both branches stops a
        // reused row from showing an old check.
        val drawable = if (selected) R.drawable.ic_check_accent else 0
        vTitle!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)

        // The colour is also set in both cases: textColorGreen when selected, otherwise textColor.
        val color = if (selected) R.color.textColorGreen else R.color.textColor
        vTitle!!.setTextColor(vTitle!!.context.getColorCompat(color))
    }
}
