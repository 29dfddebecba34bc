/*
 * Loads a list of exchange info items and a title from the supplied behavior as soon as the view
 * model is created, and publishes the results through LiveData fields. The list request drives the
 * progress, empty-state and retry fields. Tapping retry runs the same list request again. The
 * title is fetched once, separately, and has no progress or error handling.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.widgets.RetryDvo

class ExchangeInfoViewModel(
    private val behavior: ExchangeInfoBehavior
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val infoList = MutableLiveData<List<ExchangeInfoAdapterItem>>()
    val emptyState = MutableLiveData<Boolean>()
    val emptyDvo = MutableLiveData<EmptyDvo>()
    val retry = SingleLiveEvent<RetryDvo>()

    val infoTitle = MutableLiveData<String>()

    init {
        fetchExchangeInfoList()

        behavior.infoTitle
            .scheduleOnApi()
            .doOnSuccess { title ->
                infoTitle.value = title
            }.bindSubscribe(tag = "getInfoTitle")
    }

    private fun fetchExchangeInfoList() {
        progress.value = true
        // Clearing the retry event and the empty flag first means a repeated fetch does not leave
        // the previous failure prompt or empty screen showing while loading.
        retry.value = null
        emptyState.value = false

        behavior.list
            .scheduleOnApi()
            .doOnSuccess {
                infoList.value = it
                emptyState.value = it.isEmpty()
            }.doFinally {
                progress.value = false
            }
            .doOnError {
                // On failure, a retry prompt with action id 0 is posted; the id is ignored by
                // onRetryClicked, which just refetches.
                retry.value = RetryDvo(0)
            }
            .bindSubscribe(tag = "getConvInfo")
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRetryClicked(actionId: Int) {
        fetchExchangeInfoList()
    }

    class Factory(
        private val launcher: ExchangeInfoLauncher
    ) : ViewModelProvider.Factory {

        /**
         * Builds the view model from the launcher's behavior, whatever class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ExchangeInfoViewModel(launcher.behavior) as T
        }
    }
}
