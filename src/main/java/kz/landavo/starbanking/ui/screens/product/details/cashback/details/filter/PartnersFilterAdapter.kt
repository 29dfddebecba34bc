/*
 * Supplies PartnersFilterViewHolder rows for the partners filter list, and gives every holder the
 * same callback, which receives a Boolean, an Int and the clicked item.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class PartnersFilterAdapter(
    private val onCategoryClicked: (Boolean, Int, PartnersFilterDvo) -> Unit
) : StrongAdapter<PartnersFilterDvo>() {

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder<PartnersFilterDvo> {
        return PartnersFilterViewHolder(parent, onCategoryClicked)
    }
}
