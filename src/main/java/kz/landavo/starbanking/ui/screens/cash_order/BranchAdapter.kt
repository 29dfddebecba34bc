/*
 * Lists bank branches and remembers the last clicked one, storing it before notifying the owner
 * and rebinding the rows.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo

class BranchAdapter(val onItemSelected: () -> Unit) : StrongAdapter<BankBranchDvo>() {

    var selectedBranchDvo: BankBranchDvo? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<BankBranchDvo> {
        return BranchViewHolder(parent) {
            // Set first so the callback reads the new choice.
            selectedBranchDvo = it
            onItemSelected()
            notifyDataSetChanged()
        }
    }
}
