/*
 * Binds the junior cabinet entry row: after the base class's show runs, a tap on the row passes
 * the bound JuniorCabinetEnterDvo to the click callback.
 */
package kz.landavo.starbanking.ui.screens.products.adapter.view_holder

import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.junior.JuniorCabinetEnterDvo

class JuniorCabinetViewHolder(
    viewGroup: ViewGroup,
    private val onItemClickListener: ((ProductsAdapterItem) -> Unit)
 ) : StrongAdapter.ViewHolder<JuniorCabinetEnterDvo>(R.layout.item_junior_cabinet, viewGroup) {

    override fun show(data: JuniorCabinetEnterDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)

        // Replaced on each bind so a recycled row reports its current item.
        itemView.setOnClickListener { onItemClickListener.invoke(data) }
    }

}
