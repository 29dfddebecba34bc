/*
 * Loads the moneybox question-and-answer list once, when the view model is created, and exposes it
 * to the screen as LiveData together with loading, empty and retry state. Each fetch first resets
 * the retry and empty flags and shows progress, then maps the response and publishes it on
 * success. Progress is cleared in doFinally whether the fetch succeeds or fails, and a failure
 * posts a retry event. onRetryClicked runs the same fetch again.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.info

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase

class InfoViewModel(
        private val moneyboxUseCase: MoneyboxUseCase = Any().injector.moneyboxUseCase
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val infoList = MutableLiveData<List<InfoAdapterItem>>()
    val emptyState = MutableLiveData<Boolean>()
    val emptyDvo = MutableLiveData<EmptyDvo>()
    val retry = SingleLiveEvent<RetryDvo>()

    init {
        fetchExchangeInfoList()
    }

    fun onRetryClicked(actionId: Int) {
        fetchExchangeInfoList()
    }

    /**
     * Clearing retry and emptyState first keeps an old error or empty view from showing while a
     * new request is in flight.
     */
    private fun fetchExchangeInfoList() {
        progress.value = true
        retry.value = null
        emptyState.value = false

        // A null question list becomes an empty list, and a missing title or answer becomes an
        // empty string, so the adapter never receives nulls.
        moneyboxUseCase.getInfo()
                .map { it.questions?.map { dto -> InfoItemDvo(dto.title ?: "", "",dto.answer ?: "") } ?: listOf() }
                .scheduleOnApi()
                .doOnSuccess { list ->
                    infoList.value = list
                    // emptyState is true only on a successful empty result, so an error never
                    // shows the empty view.
                    emptyState.value = list.isEmpty()
                }
                .doFinally { progress.value = false }
                .doOnError {
                    retry.value = RetryDvo(0)
                }
                .bindSubscribe(tag = "getConvInfo")
    }
}
