/*
 * Supplies ExpressViewModel to a ViewModelProvider, passing the launcher held by the factory and
 * taking both use cases from the injector.
 */
package kz.landavo.starbanking.ui.screens.transfers.express

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.getInjector

class ExpressViewModelFactory(
    private val launcher: ExpressDvoLauncher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so any request yields an ExpressViewModel cast to T.
        return ExpressViewModel(
            launcher = launcher,
            westernUnionUseCase = getInjector().westernUnionUseCase,
            makeTransferUseCase = getInjector().makeTransferUseCase
        ) as T
    }
}
