/*
 * Binds one row of the reference request form, where each item pairs a value with its list of
 * field options. The row shows the value's title and hint and the text of the chosen option. A tap
 * on the row hands the same pair and its position to the supplied callback.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class AddRequestReferenceViewHolder(
        layoutId: Int,
        viewGroup: ViewGroup,
        val onItemClickListener: (Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>, Int) -> Unit
) : StrongAdapter.ViewHolder<Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>>(layoutId, viewGroup) {

    /**
     * These getters look the view up again on every access and yield null while containerView is
     * absent.
     */
    private val vContainer: ConstraintLayout? get() = containerView?.findViewById(R.id.item_request_reference_container)
    private val vTitle: TextView? get() = containerView?.findViewById(R.id.item_request_reference_title)
    private val vValue: TextView? get() = containerView?.findViewById(R.id.item_request_reference_value)
    private val vDivider: View? get() = containerView?.findViewById(R.id.item_request_reference_divider)

    override fun show(data: Pair<AddRequestReferenceValue, List<AddRequestReferenceValueFields>>, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle?.text = data.first.title
        // The text is cleared first so that a recycled row does not keep a previous row's text
        // when none of its options is selected.
        vValue?.text = ""
        vValue?.hint = data.first.hint
        // The divider is hidden only on the final row; with totalSize 3, position 2 hides it.
        vDivider?.visibility = if (position + 1 == totalSize) View.GONE else View.VISIBLE
        // If several options are selected, the last one in the list wins.
        data.second.forEach {
            if (it.isSelected) {
                vValue?.text = it.text
            }
        }

        // For the CITY type the first option's text replaces any selection, and the text becomes
        // null when the option list is empty.
        if (data.first.type == "CITY") {
            vValue?.text = data.second.firstOrNull()?.text
        }

        vContainer?.setOnClickListener {
            onItemClickListener(data, position)
        }
    }
}
