/*
 * Renders the time window choices through StrongAdapter, building each row with
 * LimitTimesViewHolder and passing row clicks to the given listener.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.edit

import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.limits.LimitTimeItemDvo

class LimitTimesAdapter(private val onItemClickListener: (LimitTimeItemDvo) -> Unit) : StrongAdapter<LimitTimeItemDvo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<LimitTimeItemDvo> {
        return LimitTimesViewHolder(R.layout.limit_time_item, parent, onItemClickListener)
    }

    /**
     * Selects only the items whose interval code matches the clicked one, comparing codes rather
     * than object identity, then redraws every row.
     */
    fun updateItem(limitTimeItemDvo: LimitTimeItemDvo) {
        items.forEach {
            it.isSelected = it.interval == limitTimeItemDvo.interval
        }
        notifyDataSetChanged()
    }

}
