/*
 * Binds the search row of the payment categories list. It shows no data; tapping anywhere on the
 * row passes the row's item to onSearchClicked.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class SearchViewHolder(
    view: ViewGroup,
    val onSearchClicked: (PaymentSearchDvo) -> Unit
) : StrongAdapter.ViewHolder<PaymentSearchDvo>(R.layout.payment_category_search_item, view) {

    override fun show(data: PaymentSearchDvo, position: Int, totalSize: Int, isLast: Boolean) {
        itemView.setOnClickListener { onSearchClicked(data) }
    }

}
