/*
 * Builds PddPenaltiesViewModel from the launcher's serviceId and the injected payment use case,
 * whatever modelClass is asked for; the unchecked cast holds only when that view model is
 * requested.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.penalties

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.di.component.injector

class PddPenaltiesViewModelFactory(val launcher: PddPenaltiesLauncher) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PddPenaltiesViewModel(
            launcher.serviceId,
            injector.makePaymentUseCase
        ) as T
    }
}
