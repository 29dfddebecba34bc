/*
 * Shows division rows with a single chosen one: a row click stores that item, calls
 * onItemSelected, then rebinds every row so the check mark follows the new choice.
 */
package kz.landavo.starbanking.ui.widgets.pickers.branches.divisions

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class BranchDivisionAdapter(
    val onItemSelected: () -> Unit
) : StrongAdapter<BranchDivisionDvo>() {

    var selectedDivisionDvo: BranchDivisionDvo? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<BranchDivisionDvo> {
        return BranchDivisionViewHolder(parent) {
            selectedDivisionDvo = it
            onItemSelected()
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<BranchDivisionDvo>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The match is by pdivision rather than by object, so a reloaded item with the same number
        // stays checked.
        val selected = selectedDivisionDvo != null && selectedDivisionDvo?.pdivision == getItems()[position].pdivision
        (holder as? BranchDivisionViewHolder)?.select(selected)
    }
}
