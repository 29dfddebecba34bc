/*
 * Contract that a product-details content panel implements so its host can trigger a refresh,
 * learn when it finishes, switch the product and pass on app-bar state.
 */
package kz.landavo.starbanking.ui.screens.product.details.content

import com.google.android.material.appbar.AppBarLayout
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

interface ContentUi {

    fun pullToRefresh()

    fun setRefreshDoneListener(listener: () -> Unit)

    fun onProductChanged(product: ProductsAdapterItem)

    fun onStateChanged(appBarLayout: AppBarLayout?, state: Int)
}
