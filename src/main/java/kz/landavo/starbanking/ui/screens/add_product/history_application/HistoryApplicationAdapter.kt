/*
 * Recycler adapter for application history entries. Each view holder receives onItemClicked, so a
 * tapped row hands its entry back to the screen that created the adapter.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class HistoryApplicationAdapter(
    val onItemClicked: (ApplicationHistoryDvo) -> Unit
) : StrongAdapter<ApplicationHistoryDvo>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): StrongAdapter.ViewHolder<ApplicationHistoryDvo> {
        return HistoryApplicationViewHolder(viewGroup, onItemClicked)
    }
}
