/*
 * Placeholder row for the products list carrying a title, a description and an optional icon
 * request, with view type 20 by default.
 */
package kz.landavo.starbanking.ui.dvo.accounts

import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

data class PlaceholderAdapterItemDvo(
    val title: String,
    val description: String,
    val icon: ImageLoader.RequestBuilder? = null,
    override val typeProductsAdapterItem: Int = 20
) : ProductsAdapterItem {
    override val id: Long
        get() = 0
}
