/*
 * Defines a single stateless products-list entry whose id is always 0 and whose type is
 * ProductsAdapterItem.JUNIOR_ITEM.
 */
package kz.landavo.starbanking.ui.screens.products.junior

import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

object JuniorCabinetEnterDvo : ProductsAdapterItem {
    override val id: Long
        get() = 0L
    override val typeProductsAdapterItem: Int
        get() = ProductsAdapterItem.JUNIOR_ITEM
}
