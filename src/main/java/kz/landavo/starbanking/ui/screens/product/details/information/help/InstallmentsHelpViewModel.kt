/*
 * Loads a product's help content for a screen and exposes it as LiveData. The constructor reads
 * the title and starts the first load. requestUpdates asks launcher.behavior for help by
 * launcher.productId, maps the result with InstalmentsMapper into hints and answers, and publishes
 * both lists. A failure emits a retry event, and onRetryClicked reloads with progress shown.
 * Factory passes the launcher in, because the view model needs it at construction.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.utils.extension.def

class InstallmentsHelpViewModel(
        val launcher: InstallmentHelpLauncher,
        val mapper: InstalmentsMapper = InstalmentsMapper()
) : StrongViewModel() {

    val title = MutableLiveData<String>()
    val progress = MutableLiveData<Boolean>() def false
    val retry = SingleLiveEvent<RetryDvo>()
    val hints = MutableLiveData<List<InstalmentsHintAdapterItem>>()
    val answers = MutableLiveData<List<AnswerAdapterItem>>()

    init {
        launcher.behavior.getTitle().scheduleOnDb().doOnSuccess { title.value = it }.bindSubscribe()

        requestUpdates(true)
    }

    fun requestUpdates(showProgress: Boolean) {
        if (showProgress) {
            progress.value = true
        }
        launcher.behavior.getHelp(launcher.productId)
                .map(mapper::mapInstalmentsHelpDto)
                .scheduleOnApi()
                .doOnError { if (progress.value == true) retry.value = RetryDvo(1) }
                .doOnSuccess {
                    hints.value = it.hints
                    answers.value = it.answers
                }
                .doFinally { progress.value = false }
                .bindSubscribe(tag = "requestUpdates")
    }

    fun onRetryClicked(id: Int) {
        requestUpdates(true)
    }

    class Factory(val launcher: InstallmentHelpLauncher) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InstallmentsHelpViewModel(launcher) as T
        }
    }
}
