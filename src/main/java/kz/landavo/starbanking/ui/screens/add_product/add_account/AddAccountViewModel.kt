/*
 * Holds the state of the add-account screen. The currency starts from the launcher and can be
 * observed, and progress reports when a request is running.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel

class AddAccountViewModel(val launcher: AddAccountFragment.AddAccountLauncher) : StrongViewModel() {

    val currency = MutableLiveData<String>().apply { value = launcher.currency }

    val progress = SingleLiveEvent<Boolean>()

    fun openAccount(currency: String) {
        progress.safeValue = true
        // The progress flag is cleared in doFinally, so it resets after success, after an error
        // and when the subscription is disposed.
        bindSubscribe(
                launcher.behavior.openAccount(currency)
                        .scheduleOnApi()
                        .invoiceAction()
                        .doFinally { progress.safeValue = false },
                tag = "openAccount")
    }

    /**
     * The view model takes the launcher in its constructor, so it must be created through this
     * factory, which ignores modelClass and always returns an AddAccountViewModel.
     */
    class Factory(private val launcher: AddAccountFragment.AddAccountLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AddAccountViewModel(launcher) as T
    }
}
