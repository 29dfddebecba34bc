/*
 * Builds IdentifyVerificationViewModel from the launcher passed in at construction.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.verify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentifyVerificationViewModelFactory(
    private val launcher: IdentifyVerificationLauncher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new model per call; modelClass is not read.
        return IdentifyVerificationViewModel(launcher) as T
    }
}
