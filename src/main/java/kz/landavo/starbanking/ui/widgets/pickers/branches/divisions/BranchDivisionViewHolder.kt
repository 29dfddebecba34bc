/*
 * Binds one division row. show sets the title, the click handler, the divider and the shadow for
 * the row's position. select, which the adapter calls after show, sets the check mark and the
 * title colour. Each view is looked up by id on every access.
 */
package kz.landavo.starbanking.ui.widgets.pickers.branches.divisions

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.visible

class BranchDivisionViewHolder(
    viewGroup: ViewGroup,
    val onClickListener: (BranchDivisionDvo) -> Unit
) : StrongAdapter.ViewHolder<BranchDivisionDvo>(R.layout.division_item, viewGroup) {

    private val vDivider get() = containerView?.findViewById<DividerView>(R.id.division_item_divider)
    private val vCheck get() = containerView?.findViewById<AppCompatImageView>(R.id.division_item_check)
    private val vTitle get() = containerView?.findViewById<TextView>(R.id.division_item_title)


    override fun show(
        data: BranchDivisionDvo,
        position: Int,
        totalSize: Int,
        isLast: Boolean
    ) {
        super.show(data, position, totalSize, isLast)

        vTitle!!.text = data.description

        itemView.setOnClickListener { onClickListener(data) }

        // Row 0 hides the divider, and any later row shows it.
        vDivider!!.visible(position != 0)

        // Only the last row gets the bottom shadow edge, and no row is ever treated as first.
        if (isLast) {
            bindShadow(
                isFirst = false,
                isLast = true
            )
        } else {
            bindShadow(
                isFirst = false,
                isLast = false
            )
        }
    }

    /**
     * When true, shows the check and the accent colour; when false, hides the check and uses the
     * dark text colour.
     */
    fun select(show: Boolean) {
        vCheck!!.visible(show)
        vTitle!!.setTextColor(
            itemView.context.getColorCompat(
                if (show) R.color.colorAccent else R.color.payments_colorPrimaryDarkText
            )
        )
    }
}
