/*
 * Describes a header that shows products in a pager and reports action clicks as strings and page
 * changes as the newly shown item.
 */
package kz.landavo.starbanking.ui.screens.product.details.header

import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

interface HeaderUi {
    fun setActionClickListener(onActionClickListener: ((String) -> Unit))
    fun initHeaderProducts(products: List<ProductsAdapterItem>, productDvo: ProductsAdapterItem)
    fun setPagerChangeListener(onPageChangeListener: (ProductsAdapterItem) -> Unit)

    /**
     * Does nothing by default, so an implementation overrides it only when it has work to stop on
     * pause.
     */
    fun onPause() {}
}
