/*
 * Renders one currency row with its text, its click handler and the colours for the selected or
 * unselected state. A click passes the currency string back through the adapter's callback.
 */
package kz.landavo.starbanking.ui.widgets.pickers.currency

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.getDrawableCompat

class CurrencyViewHolder(viewGroup: ViewGroup, val onItemClicked: (String) -> Unit) : 
    StrongAdapter.ViewHolder<CurrencyItemDvo>(R.layout.currency_picker_item, viewGroup) {

    override fun show(data: CurrencyItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.text = data.currency
        // The listener is set again on every bind, so a recycled row reports its current currency.
        itemView.setOnClickListener { onItemClicked(data.currency) }

        // Text colour and background are set in both states, so a recycled row never keeps the
        // look of an earlier selection.
        val textColor = getTextColor(data.isSelected)
        val background = getBackground(data.isSelected)
        vTitle!!.setTextColor(itemView.context.getColorCompat(textColor))
        vTitle!!.background = itemView.context.getDrawableCompat(background)
    }

    /**
     * Looked up on every access; show throws if this comes back null.
     */
    private val vTitle: AppCompatTextView?
        get() = containerView?.findViewById(R.id.currency_item_title)

    private fun getBackground(isSelected: Boolean): Int =
        if (isSelected) R.drawable.add_account_green_shape else R.drawable.add_account_white_shape

    private fun getTextColor(isSelected: Boolean): Int =
        if (isSelected) R.color.white else R.color.add_account_gray_text
}
