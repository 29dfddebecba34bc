/*
 * Binds one reference-type row in a list: it shows the item's text as the title, hides the divider
 * under the final row, and passes the item and its position to the click callback given by the
 * creator. The views are looked up from containerView each time they are accessed.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceDvo

class AddRequestReferenceTypeViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    val onItemClickListener: (AddRequestReferenceDvo, Int) -> Unit
) : StrongAdapter.ViewHolder<AddRequestReferenceDvo>(layoutId, viewGroup) {

    private val vContainer: ConstraintLayout?
        get() = containerView?.findViewById(R.id.item_request_references_type_container)
    private val vTitle: TextView?
        get() = containerView?.findViewById(R.id.item_request_references_type_title)
    private val vDivider: View?
        get() = containerView?.findViewById(R.id.item_request_references_type_divider)

    override fun show(data: AddRequestReferenceDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.text        = data.data?.text
        // With totalSize 3, positions 0 and 1 keep the divider and position 2 drops it, so no line
        // sits below the final row.
        vDivider!!.visibility = if (position + 1 != totalSize) View.VISIBLE else View.GONE
        vContainer!!.setOnClickListener {
            onItemClickListener(data, position)
        }
    }
}
