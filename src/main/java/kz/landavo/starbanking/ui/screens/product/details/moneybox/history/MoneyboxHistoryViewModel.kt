/*
 * Keeps one product as LiveData. It subscribes to the products content stream and drops empty
 * values. It then finds the deposit whose id matches productId and maps it to a goal item. Each
 * mapped item becomes the new value of product, which the fragment observes.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.history

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional

class MoneyboxHistoryViewModel(
        productId: Long,
        accountsUseCase: ProductsContentUseCase,
        productDvoMapper: ProductDvoMapper
) : StrongViewModel() {

    val product = MutableLiveData<HomeItemDvo>()

    /**
     * The subscription starts as soon as the view model is constructed and is registered under the
     * name "observeProduct".
     */
    init {
        accountsUseCase
                .observe()
                .filterOutOptional()
                .map { productsEntity ->
                    val depositEntity = productsEntity.depositEntities.firstOrNull { it.id == productId }!!
                    productDvoMapper.mapToGoal(depositEntity)
                }
                .scheduleOnDb()
                .doOnNext { product.value = it }
                .bindSubscribe(bindName = "observeProduct")
    }

}
