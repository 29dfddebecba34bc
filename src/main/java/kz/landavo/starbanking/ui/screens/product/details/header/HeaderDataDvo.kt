/*
 * Holds a product list together with one product, matching the two arguments of
 * HeaderUi.initHeaderProducts.
 */
package kz.landavo.starbanking.ui.screens.product.details.header

import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

data class HeaderDataDvo(
    val products: List<ProductsAdapterItem>,
    val product: ProductsAdapterItem
)
