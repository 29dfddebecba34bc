/*
 * Builds DocumentConfirmViewModel around a DocumentLauncher, the launcher type the camera step's
 * factory also takes.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.screens.auth.identify.document.DocumentLauncher

class DocumentConfirmViewModelFactory(
    private val launcher: DocumentLauncher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass; each create returns a new model.
        return DocumentConfirmViewModel(launcher) as T
    }
}
