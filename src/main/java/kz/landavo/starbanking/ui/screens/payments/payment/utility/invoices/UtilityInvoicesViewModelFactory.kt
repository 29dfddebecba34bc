/*
 * Supplies ViewModelProvider with a UtilityInvoicesViewModel built from the launcher's service id
 * and the injector's payment use case, returned unchecked for any requested class.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.di.component.getInjector

class UtilityInvoicesViewModelFactory(
    val launcher: UtilityInvoicesLauncher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        with(getInjector()) {
            UtilityInvoicesViewModel(launcher.serviceId, makePaymentUseCase) as T
        }

}
