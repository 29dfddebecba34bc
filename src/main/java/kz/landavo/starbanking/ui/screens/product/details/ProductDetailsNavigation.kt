package kz.landavo.starbanking.ui.screens.product.details

import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

/**
 * Навигация с экрана детальной информации о продукте
 */
interface ProductDetailsNavigation {
    /**
     * выполнение навигации
     */
    operator fun invoke(
        productDvo: ProductsAdapterItem,
        actionId: Int
    ): Single<VmAction>
}
