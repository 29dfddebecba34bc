/*
 * Builds CashOrderConfirmationViewModel for ViewModelProvider, taking makeTransferUseCase from the
 * injector, and returns it through an unchecked cast whatever modelClass is asked for.
 */
package kz.landavo.starbanking.ui.screens.cash_order.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.getInjector

class CashOrderConfirmationViewModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CashOrderConfirmationViewModel(
            getInjector().makeTransferUseCase
        ) as T
    }
}
