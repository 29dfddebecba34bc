/*
 * Passes the ConvertLauncher into a new OperationViewModel and ignores modelClass, so it serves
 * only OperationViewModel requests.
 */
package kz.landavo.starbanking.ui.screens.exchange.convert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OperationViewModelFactory(private val launcher: ConvertLauncher) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OperationViewModel(launcher) as T
}
