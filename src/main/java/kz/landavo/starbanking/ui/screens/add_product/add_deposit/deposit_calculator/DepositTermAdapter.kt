/*
 * Shows deposit term titles and reports each click with its position and title. The adapter never
 * changes selectedPosition itself, so the caller must set it and rebind before the new choice is
 * drawn.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit.deposit_calculator

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class DepositTermAdapter(private val onItemClickListener: (Int, String) -> Unit) : StrongAdapter<String>() {
    /** The position of the chosen term, 0 until one is clicked. */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrongAdapter.ViewHolder<String> {
        // The lambda reads selectedPosition again at each bind rather than copying it once.
        return DepositTermViewHolder(R.layout.item_deposit_term, parent, onItemClickListener) { selectedPosition }
    }
}
