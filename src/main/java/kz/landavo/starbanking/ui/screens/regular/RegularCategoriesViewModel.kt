/*
 * Keeps the state of the category list. In init it subscribes to the behavior's category stream,
 * puts each emission into categories and clears progress. The first emission starts a server
 * refresh. Progress is set to true only for a refresh that shows it, and a retry event is raised
 * only when such a refresh fails. Factory exists because the model needs the launcher in its
 * constructor.
 */
package kz.landavo.starbanking.ui.screens.regular

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.utils.extension.doOnNextFirst

class RegularCategoriesViewModel(val launcher: RegularLauncher): StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val retry = SingleLiveEvent<RetryDvo>()
    val categories = MutableLiveData<List<PaymentCategoryAdapterItem>>()

    init {
        launcher.behavior.observeCategories()
            .scheduleOnDb()
            .doOnNext {
                categories.value = it
                progress.value = false
            }
            // On the first emission refresh from the server; show progress only if nothing is cached yet
            .doOnNextFirst { requestUpdates(it.isEmpty()) }
            .bindSubscribe()
    }

    /**
     * doOnError runs before doFinally, so progress is still true there only when showProgress was
     * passed. For example, an empty cache gives requestUpdates(true), and a failure then posts
     * RETRY_LOADING. A refresh over cached data that fails sets no retry.
     */
    fun requestUpdates(showProgress: Boolean) {
        if (showProgress) progress.value = true
        launcher.behavior.requestUpdates()
            .scheduleOnApi()
            .doOnError { if (progress.value == true) retry.value = RetryDvo(RETRY_LOADING) }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "requestServices")
    }

    fun onItemClicked(item: PaymentCategoryAdapterItem) {
        launcher.behavior.onItemClicked(item)
            .scheduleOnDb()
            .invoiceAction()
            .bindSubscribe(tag = "onItemClicked")
    }

    /**
     * Retry is cleared before the new request so that a repeated failure can set it again.
     */
    fun onRetryClicked() {
        retry.value = null
        requestUpdates(true)
    }

    class Factory(val launcher: RegularLauncher): ViewModelProvider.Factory {
        /**
         * This ignores modelClass and always builds a RegularCategoriesViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RegularCategoriesViewModel(launcher) as T
        }
    }

    companion object {
        const val RETRY_LOADING = 1
    }

}
