/*
 * Shows division rows with single selection: a row click replaces the selected-id set with that
 * row's id, calls onItemSelected and redraws every row. Each bind then marks a row by checking
 * whether its id is in the set.
 */
package kz.landavo.starbanking.ui.screens.payments.division

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class DivisionAdapter(
    val onItemSelected: () -> Unit
) : StrongAdapter<DivisionDvo>() {

    /**
     * Public and mutable so the fragment can read it when saving and overwrite it when restoring;
     * a click leaves exactly one id.
     */
    val selectedItemsId = mutableSetOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<DivisionDvo> {
        return DivisionViewHolder(parent) {
            selectedItemsId.clear()
            selectedItemsId.add(it.id)
            onItemSelected()
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<DivisionDvo>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as? DivisionViewHolder)?.select(selectedItemsId.contains(getItems()[position].id))
    }

}
