/*
 * Binds the FX block row: it picks a banner background by Android version and sends clicks on the
 * whole row and on the exchange button to the same callback with the bound FxBlockItem.
 */
package kz.landavo.starbanking.ui.screens.products.adapter.view_holder

import android.os.Build
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.FxBlockItem
import kz.landavo.starbanking.uikit.view.BccButton

class BccFxViewHolder(
    viewGroup: ViewGroup,
    val onClickListener: (ProductsAdapterItem) -> Unit
) :
    StrongAdapter.ViewHolder<FxBlockItem>(R.layout.item_fx_platform, viewGroup) {

    private val bannerContainer : ConstraintLayout by lazy {itemView.findViewById(R.id.banner_container_layout)}
    private val exchangeButton : BccButton by lazy {itemView.findViewById(R.id.fx_exchange_btn)}

    override fun show(data: FxBlockItem, position: Int, totalSize: Int, isLast: Boolean) {

        // API 26 (Oreo) and newer use ic_fx_banner; older versions get the separate ic_fx_banner_
        // drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            bannerContainer.setBackgroundResource(R.drawable.ic_fx_banner)
        else
            bannerContainer.setBackgroundResource(R.drawable.ic_fx_banner_)

        // Listeners are reset on each bind so a recycled holder reports its current item.
        itemView.setOnClickListener { onClickListener.invoke(data) }

        exchangeButton.setOnClickListener { onClickListener.invoke(data) }
    }

}
