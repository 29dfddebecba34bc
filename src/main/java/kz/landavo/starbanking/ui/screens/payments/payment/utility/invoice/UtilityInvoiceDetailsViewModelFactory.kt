/*
 * Creates UtilityInvoiceDetailsViewModel for any requested class, taking the payment use case from
 * the injector, and the cast assumes callers ask for that type.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector

class UtilityInvoiceDetailsViewModelFactory(val launcher: UtilityInvoiceDetailsLauncher) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        val makePaymentUseCase = injector.makePaymentUseCase

        return UtilityInvoiceDetailsViewModel(makePaymentUseCase) as T
    }
}
