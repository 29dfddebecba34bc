/*
 * Builds the camera step's DocumentViewModel from a DocumentLauncher, the launcher type the
 * confirm step's factory takes too.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.screens.auth.identify.document.DocumentLauncher

class DocumentViewModelFactory(
    private val launcher: DocumentLauncher
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; each call returns a new model.
        return DocumentViewModel(launcher) as T
    }
}
