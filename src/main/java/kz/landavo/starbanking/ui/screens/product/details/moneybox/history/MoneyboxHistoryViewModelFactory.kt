/*
 * A ViewModelProvider factory for one fixed product id. It fetches the products content use case
 * and the mapper from the injector at creation time.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.getInjector

class MoneyboxHistoryViewModelFactory(
        private val productId: Long
): ViewModelProvider.Factory {
    /**
     * Whatever class is requested, it returns a MoneyboxHistoryViewModel cast to T;
     * provideViewModel registers this factory only under that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val productsContentUseCase = getInjector().provideProductsContentUseCase()
        val productDvoMapper = getInjector().provideHomeDvoMapper()
        return MoneyboxHistoryViewModel(productId, productsContentUseCase, productDvoMapper) as T
    }
}
