/*
 * Declares a navigation contract that turns an action id and a product list item into a Single
 * emitting a VmAction.
 */
package kz.landavo.starbanking.ui.screens.product

import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

interface ProductActionNavigation {
    fun goTo(actionId: String, dvo: ProductsAdapterItem): Single<VmAction>
}
