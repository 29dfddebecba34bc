/*
 * Creates DivisionViewModel from the division and payment use cases held by injector, casting it
 * to the requested type.
 */
package kz.landavo.starbanking.ui.screens.payments.division

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector

class DivisionViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DivisionViewModel(injector.divisionUseCase, injector.paymentUseCase) as T
    }
}
