/*
 * Shows the list of divisions with the selected one marked, and passes row taps to a callback.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.filter.division

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.info.Division
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class FilterDivisionAdapter(private val onItemClickListener: (Division) -> Unit) :
    StrongAdapter<Division>() {

    private var mDivisionId = 0

    fun setDivisionId(divisionId: Int) {
        // Setting the id already held clears it to 0 (5 then 5 gives 0); any other value replaces
        // it.
        mDivisionId = if (mDivisionId == divisionId) 0 else divisionId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrongAdapter.ViewHolder<Division> =
        FilterDivisionViewHolder(
            R.layout.item_filter_division,
            parent,
            mDivisionId,
            onItemClickListener
        )
}
