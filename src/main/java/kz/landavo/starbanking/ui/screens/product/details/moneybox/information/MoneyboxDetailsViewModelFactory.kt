/*
 * Builds a MoneyboxDetailsViewModel for the product id fixed at construction, taking its other
 * dependencies from the injector on each create call.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.information

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector

class MoneyboxDetailsViewModelFactory(private val productId: Long) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The result is cast to T without checking modelClass, so this factory must only be asked
        // for MoneyboxDetailsViewModel.
        return MoneyboxDetailsViewModel(
            productId,
            injector.moneyboxUseCase,
            injector.provideProductsContentUseCase(),
            injector.provideProductsUseCase(),
            injector.provideHomeDvoMapper()
        ) as T
    }
}
