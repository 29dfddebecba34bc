/*
 * Binds one division row: it shows the name, passes the row's data to the callback on a click,
 * shows the divider on every row except the first and gives only the last row a bottom shadow. The
 * check mark and title colour are set separately by select, which the adapter calls after each
 * bind.
 */
package kz.landavo.starbanking.ui.screens.payments.division

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.visible

class DivisionViewHolder(viewGroup: ViewGroup, val onClickListener: (dvo: DivisionDvo) -> Unit) : StrongAdapter.ViewHolder<DivisionDvo>(R.layout.division_item, viewGroup) {

    private val vDivider: DividerView? get() = containerView?.findViewById(R.id.division_item_divider)

    private val vCheck: AppCompatImageView? get() = containerView?.findViewById(R.id.division_item_check)
    private val vTitle: TextView? get() = containerView?.findViewById(R.id.division_item_title)

    override fun show(data: DivisionDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)

        vTitle!!.text = data.name
        itemView.setOnClickListener { onClickListener(data) }

        vDivider!!.visible(position != 0)

        // Тень снизу только у последнего элемента
        if (isLast) {
            bindShadow(false, true)
        } else {
            bindShadow(false, false)
        }
    }

    /**
     * Sets both the check icon and the title colour on every call, so a recycled holder never
     * keeps an earlier row's selection look.
     */
    fun select(show: Boolean) {
        vCheck!!.visible(show)

        vTitle!!.setTextColor(itemView.context.getColorCompat(if (show) R.color.colorAccent else R.color.payments_colorPrimaryDarkText))
    }

}
