/*
 * Header row for the products list, with view type 1 by default and an id that is always 0.
 */
package kz.landavo.starbanking.ui.dvo.accounts

import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

data class HeaderAdapterItemDvo(
    var header: String,
    override val typeProductsAdapterItem: Int = 1
) : ProductsAdapterItem {
    override val id: Long
        get() = 0
}
