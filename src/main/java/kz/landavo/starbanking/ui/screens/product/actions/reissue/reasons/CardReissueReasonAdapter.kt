/*
 * Shows reissue reasons as a single-choice list. A row tap stores the tapped reason, calls
 * onItemSelected, then refreshes the list so only matching rows are drawn as selected.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class CardReissueReasonAdapter(
    val onItemSelected: () -> Unit
) : StrongAdapter<CardReissueReasonDvo>() {

    /**
     * Null until the user taps a row, so no row starts checked.
     */
    var selectedReasonDvo: CardReissueReasonDvo? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrongAdapter.ViewHolder<CardReissueReasonDvo> =
        CardReissueReasonViewHolder(parent) {
            selectedReasonDvo = it
            onItemSelected.invoke()
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder<CardReissueReasonDvo>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Rows match by type alone, not by whole-object equality.
        val isChecked = selectedReasonDvo?.type == getItems()[position].type
        (holder as? CardReissueReasonViewHolder)?.select(isChecked)
    }
}
