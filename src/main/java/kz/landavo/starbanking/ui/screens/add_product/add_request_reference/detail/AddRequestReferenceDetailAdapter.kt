/*
 * Builds the rows of the reference-detail list: every view holder it creates inflates the detail
 * item layout and gets the click callback given to the constructor, so a tap on any row reaches
 * that one handler with the row's item and position.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.detail

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceValueFields

class AddRequestReferenceDetailAdapter(
    private val onItemClickListener: (AddRequestReferenceValueFields, Int) -> Unit
) : StrongAdapter<AddRequestReferenceValueFields>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<AddRequestReferenceValueFields> {
        return AddRequestReferenceDetailViewHolder(
            layoutId = R.layout.item_request_reference_detail,
            viewGroup = parent,
            onItemClickListener = onItemClickListener
        )
    }
}
