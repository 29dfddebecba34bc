/*
 * Binds one reference value to a row: it shows the value's text and colors that text by its
 * selected flag. It also wires a click on the row container to the listener with the bound item
 * and position.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.detail

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceValueFields

class AddRequestReferenceDetailViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    val onItemClickListener: (AddRequestReferenceValueFields, Int) -> Unit,
) : StrongAdapter.ViewHolder<AddRequestReferenceValueFields>(layoutId, viewGroup) {

    private val vContainer get() = containerView?.findViewById<ConstraintLayout>(R.id.item_request_reference_detail_container)
    private val vTitle get() = containerView?.findViewById<TextView>(R.id.item_request_reference_detail_text)


    override fun show(
        data: AddRequestReferenceValueFields,
        position: Int,
        totalSize: Int,
        isLast: Boolean
    ) {
        vTitle!!.text = data.text
        // Selected items get one fixed color and all others a second color, so the chosen value
        // stands out.
        val colorSelected = if (data.isSelected)
            Color.parseColor("#00A755")
        else
            Color.parseColor("#000D1A")
        vTitle!!.setTextColor(colorSelected)
        // The listener is set again on each bind, so a tap reports the item and position from the
        // latest show call.
        vContainer!!.setOnClickListener {
            onItemClickListener.invoke(data, position)
        }
    }
}
