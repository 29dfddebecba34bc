/*
 * Creates IdentifyViewModel around the stored launcher.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentifyViewModelFactory(
    private val launcher: IdentifyLauncher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class gets an IdentifyViewModel; modelClass is not read.
        return IdentifyViewModel(launcher) as T
    }
}
