/*
 * Binds one branch row: address as title, working hours as description, and a click that hands the
 * bound branch to the callback given by the adapter.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import android.view.ViewGroup
import kotlinx.android.synthetic.main.branch_item.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo

class BranchViewHolder(
    viewGroup: ViewGroup,
    val onClickListener: (BankBranchDvo) -> Unit
) : StrongAdapter.ViewHolder<BankBranchDvo>(R.layout.branch_item, viewGroup) {
    private val vTitle get() = branch_item_title
    private val vDescription get() = branch_item_description

    override fun show(data: BankBranchDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)
        vTitle.text = data.address
        vDescription.text = data.workingHours
        // Reset on each bind so a recycled row reports the branch it now shows.
        itemView.setOnClickListener { onClickListener.invoke(data) }
    }
}
