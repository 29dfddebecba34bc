/*
 * Ends the multicard error flow: on next, newRootScreen replaces the whole navigation chain with
 * the main screen, so back cannot return to this error.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.vm.BaseViewModel

class MulticardErrorViewModel : BaseViewModel() {

    class Factory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MulticardErrorViewModel() as T
        }
    }

    fun onNextClicked() {
        router.newRootScreen(Screens.Main())
    }
}
