/*
 * Adapter for the deposit type list: it inflates each row from the deposit item layout and gives
 * every holder the same click callback it received.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit

import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class AddDepositAdapter(
        private val onItemClickListener: (ApplicationDepositDvo) -> Unit
) : StrongAdapter<ApplicationDepositDvo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ApplicationDepositDvo> {
        return AddDepositViewHolder(R.layout.item_add_deposit_type, parent, onItemClickListener)
    }

}
