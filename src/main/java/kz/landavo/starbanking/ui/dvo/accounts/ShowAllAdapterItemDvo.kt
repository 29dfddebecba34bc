/*
 * Products list row carrying a block id, a text and an icon, with view type 10 by default and id
 * always 0.
 */
package kz.landavo.starbanking.ui.dvo.accounts

import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

data class ShowAllAdapterItemDvo(
    val blockId: Int,
    val text: String,
    val icon: Int,
    override val typeProductsAdapterItem: Int = 10
) : ProductsAdapterItem {
    override val id: Long
        get() = 0
}
