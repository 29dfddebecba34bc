/*
 * Builds CashOrderViewModel from the launcher plus use cases taken from the injector. modelClass
 * is ignored and the result is cast to T without a check, so this factory only fits requests for
 * CashOrderViewModel.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector

class CashOrderViewModelFactory(
    private val launcher: CashOrderLauncher
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CashOrderViewModel(
            launcher,
            injector.accountsInfoUseCase,
            injector.divisionUseCase,
            injector.provideBankNearUseCase(),
            injector.makeTransferUseCase
        ) as T
    }
}
