/*
 * Builds PaymentsProvidersViewModel for one launcher, taking the payment use case and navigation
 * factory from injector and creating a new PaymentsDvoMapper on each create call.
 */
package kz.landavo.starbanking.ui.screens.payments.providers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.payments.PaymentsProvidersLauncher
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsDvoMapper

class PaymentsProvidersViewModelFactory(
    val launcher: PaymentsProvidersLauncher
) : ViewModelProvider.Factory {

    /**
     * Returns this view model cast to T whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val paymentUseCase = injector.paymentUseCase
        val dvoMapper = PaymentsDvoMapper()
        val paymentsNavigationFactory = injector.paymentsNavigationFactory
        return PaymentsProvidersViewModel(
            launcher, paymentUseCase, dvoMapper, paymentsNavigationFactory
        ) as T
    }
}
