/*
 * Binds one division row. It shows the description, adds a checkmark when the row's pdivision
 * equals the id given at construction, and sends taps on the container to the callback.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.filter.division

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.info.Division
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class FilterDivisionViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    val divisionId: Int,
    val onItemClickListener: (Division) -> Unit
) : StrongAdapter.ViewHolder<Division>(layoutId, viewGroup) {

    private val vName: TextView
        get() = itemView.findViewById(R.id.division_name)

    private val vContainer: LinearLayout
        get() = itemView.findViewById(R.id.filter_division_container)

    override fun show(data: Division, position: Int, totalSize: Int, isLast: Boolean) {
        vName.text = data.description
        // The arguments are left, top, right and bottom drawable resource ids. A 0 means no
        // drawable, so a reused row that no longer matches loses its earlier checkmark.
        vName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (data.pdivision == divisionId) R.drawable.checkmark_enabled else 0,
            0
        )
        vContainer.setOnClickListener {
            onItemClickListener(data)
        }
    }

}
