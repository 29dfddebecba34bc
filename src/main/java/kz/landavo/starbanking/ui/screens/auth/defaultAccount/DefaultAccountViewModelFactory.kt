/*
 * Supplies DefaultAccountViewModel with the launcher this factory was built with.
 */
package kz.landavo.starbanking.ui.screens.auth.defaultAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DefaultAccountViewModelFactory(
    private val launcher: DefaultAccountLauncher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read; every request gets this model.
        return DefaultAccountViewModel(launcher) as T
    }
}
