/*
 * Forwards the accept tap to the launcher's behavior and subscribes to the action it returns, and
 * its Factory builds the model with that launcher.
 */
package kz.landavo.starbanking.ui.screens.pdf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.base.StrongViewModel

class PdfViewModel(private val launcher: PdfFragment.Launcher) : StrongViewModel() {

    fun onAcceptClicked() {
        // Nothing runs when there is no behavior or when it returns null.
        launcher.behavior?.onAcceptClicked()?.let {
            it.run {
                this.scheduleOnApi().invoiceAction()
            }.bindSubscribe(tag = "onAcceptClicked")
        }
    }

    class Factory(val launcher: PdfFragment.Launcher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PdfViewModel(launcher) as T
        }

    }
}
