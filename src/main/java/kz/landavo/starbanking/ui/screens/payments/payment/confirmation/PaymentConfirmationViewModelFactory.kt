/*
 * Builds PaymentConfirmationViewModel for any requested class, passing the launcher and the
 * injector's payment use case. The unchecked cast assumes callers request that class.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.di.component.injector

class PaymentConfirmationViewModelFactory(
    val launcher: PaymentConfirmationLauncher
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaymentConfirmationViewModel(
            launcher, makePaymentUseCase = injector.makePaymentUseCase
        ) as T
    }
}
