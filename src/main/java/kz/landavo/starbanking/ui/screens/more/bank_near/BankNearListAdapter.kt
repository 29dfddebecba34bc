/*
 * Lists nearby bank points, creating every row as a BankNearBranchesViewHolder on
 * bank_branches_item and passing along the click callback given to the adapter.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.BankNearEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class BankNearListAdapter(
    private val onItemClickListener: (BankNearEntity) -> Unit
) : StrongAdapter<BankNearEntity>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StrongAdapter.ViewHolder<BankNearEntity> {
        return BankNearBranchesViewHolder(R.layout.bank_branches_item, parent, onItemClickListener)
    }
}
