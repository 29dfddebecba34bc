/*
 * Adapter for the reference request list, where each row holds a pair of a field description and
 * the options that go with it.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference

import android.view.ViewGroup
import kotlin.Pair
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class AddRequestReferenceAdapter(
    private val onItemClickListener: (Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>, Int) -> Unit
) : StrongAdapter<Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>> {
        // Every view type gets the same holder and the item_request_reference layout, and the
        // holder receives the row click callback.
        return AddRequestReferenceViewHolder(
            R.layout.item_request_reference,
            parent,
            onItemClickListener
        )
    }
}
