/*
 * Defines a list row that wraps a block of other rows by its block type and optional header. It
 * always reports HELPER_ITEM and id 0. The list of shown and hidden child rows, plus the progress
 * and retry flags, are mutable and set after construction.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

import kz.landavo.starbanking.ui.dvo.accounts.HeaderAdapterItemDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

class ProductAdapterBlockItem(
    val blockType: Int,
    val header: HeaderAdapterItemDvo? = null,
) : ProductsAdapterItem {

    override val typeProductsAdapterItem: Int = ProductsAdapterItem.HELPER_ITEM

    var visibleItems: List<ProductsAdapterItem>? = null

    var isProgressState: Boolean = false

    var isRetryState: Boolean = false

    var invisibleItems: List<ProductsAdapterItem>? = null

    override val id: Long
        get() = 0
}
