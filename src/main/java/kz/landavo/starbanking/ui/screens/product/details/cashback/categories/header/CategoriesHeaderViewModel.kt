/*
 * Turns the products stream into the list of installment cards the header shows. For each emission
 * that passes filterOutOptional, only cards with hasInstallment are kept, mapped through
 * ProductsMapper and set on categories. An emission with no such cards therefore yields an empty
 * list.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.header

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional

class CategoriesHeaderViewModel(
                                val accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
                                val mapper: ProductsMapper = ProductsMapper()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val categories = MutableLiveData<List<ProductsAdapterItem>>()

    init {
        bindSubscribe(
                source = accountsUseCase.observe()
                        .filterOutOptional()
                        .map { it.cardEntities.filter { it.hasInstallment } }
                        .map { it.map { card -> mapper.mapCardEntityToDvo(card) } }
                        .doOnNext {
                            // Setting value directly requires the stream to deliver on the main
                            // thread.
                            categories.value = it
                        },
                tag = "observeProducts")
    }
}
