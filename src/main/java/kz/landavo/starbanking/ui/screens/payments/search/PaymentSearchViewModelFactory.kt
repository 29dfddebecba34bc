/*
 * Builds the search view model from the injected use case and navigation factory plus a new
 * mapper, and returns it for whatever class is requested.
 */
package kz.landavo.starbanking.ui.screens.payments.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsDvoMapper

class PaymentSearchViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaymentSearchViewModel(
            getInjector().paymentUseCase,
            PaymentsDvoMapper(),
            getInjector().paymentsNavigationFactory
        ) as T
    }
}
