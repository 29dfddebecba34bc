/*
 * Binds a header row in the credit schedule by running the base holder's show step and then
 * writing the TitleDvo title into the row's title view.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter

import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.TitleDvo

class CreditScheduleHeaderViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<TitleDvo>(layoutId, viewGroup) {

    /**
     * Nullable and looked up once, on first use; if the layout has no such id, the title is not
     * set.
     */
    private val vHeader: TextView? by lazy {
        itemView.findViewById<TextView>(R.id.credit_schedule_item_title)
    }

    override fun show(data: TitleDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)

        vHeader?.text = data.title
    }
}
