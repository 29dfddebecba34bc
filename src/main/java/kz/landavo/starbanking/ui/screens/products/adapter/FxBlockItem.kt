/*
 * Defines the list row of the BLOCK_ADVERTISEMENTS type, with id fixed at 0. Its shadow options
 * replace the default with one transparent drawable in all four slots, so the row draws no visible
 * shadow.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.ShadowOptions
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

class FxBlockItem : ProductsAdapterItem {

    override val id: Long = 0
    override val typeProductsAdapterItem: Int = ProductsAdapterItem.BLOCK_ADVERTISEMENTS

    override val shadowOptions: ShadowOptions
        get() = ShadowOptions(
            R.drawable.bg_transparent,
            R.drawable.bg_transparent,
            R.drawable.bg_transparent,
            R.drawable.bg_transparent
        )
}
