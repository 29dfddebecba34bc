/*
 * Builds TransferConfirmationViewModel with the injector's MakeTransferUseCase and returns it cast
 * to whatever class is requested.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector

class TransferConfirmationViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TransferConfirmationViewModel(injector.makeTransferUseCase) as T
    }
}
