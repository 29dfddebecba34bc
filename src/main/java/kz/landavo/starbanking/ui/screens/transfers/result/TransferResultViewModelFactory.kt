/*
 * Factory that builds a TransferResultViewModel from the given launcher and from use cases taken
 * from the injector.
 */
package kz.landavo.starbanking.ui.screens.transfers.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector

class TransferResultViewModelFactory(val launcher: TransferResultLauncher) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // modelClass is ignored, so any requested class gets a TransferResultViewModel under an
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return TransferResultViewModel(

            launcher = launcher,

            makeTransferUseCase = injector.makeTransferUseCase,
            juniorUseCase = injector.juniorUseCase

        ) as T
    }
}
