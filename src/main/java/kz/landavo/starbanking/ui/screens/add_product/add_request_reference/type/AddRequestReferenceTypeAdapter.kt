/*
 * Lists reference request types, creating one view holder kind and forwarding item clicks to the
 * given listener.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type

import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceDvo

class AddRequestReferenceTypeAdapter(
    private val onItemClickListener: (AddRequestReferenceDvo, Int) -> Unit
) : StrongAdapter<AddRequestReferenceDvo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrongAdapter.ViewHolder<AddRequestReferenceDvo> {
        // viewType is ignored, so every row uses the same layout and holder.
        return AddRequestReferenceTypeViewHolder(R.layout.item_request_reference_type, parent, onItemClickListener)
    }

}
