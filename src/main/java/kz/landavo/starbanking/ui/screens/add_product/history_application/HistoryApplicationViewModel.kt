/*
 * Loads orders for a date range and exposes them to the screen through LiveData. Every load path
 * (init, watcher signals, retry, refresh and the filter dialog) runs through loadHistoryList,
 * which stores the filter, resets UI state, fetches orders and maps each one with the mapper. The
 * filter LiveData is shared state that retry, refresh and the dialog read back with !!, so the
 * first load has to set it before they run.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsDetailsActivity
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecase.orders.OrdersUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.setZeroTime
import kz.landavo.starbanking.utils.extension.startNewActivity

class HistoryApplicationViewModel(private val mOrderUseCase: OrdersUseCase,
                                  private val mapper: ApplicationHistoryMapper = ApplicationHistoryMapper()) :
    StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val historyList = MutableLiveData<List<ApplicationHistoryDvo>>()
    val emptyState = MutableLiveData<Boolean>()
    val emptyDvo = MutableLiveData<EmptyDvo>()
    val retry = SingleLiveEvent<RetryDvo?>()
    val filter = MutableLiveData<PaymentFilterDvo>()

    init {
        // Runs before the watcher subscription, so filter already holds a value when a change
        // signal triggers a reload.
        loadHistoryList(createDefaultFilter())

        // Reload with the current filter whenever the application list changes elsewhere
        HistoryApplicationWatcher
            .observe()
            .scheduleOnDb()
            .doOnNext {
                loadHistoryList(filter.value!!)
            }
            .bindSubscribe()
    }

    // From the start of the day one month ago up to the end of today
    private fun createDefaultFilter(): PaymentFilterDvo {
        val now = Calendar.getInstance()

        // Calendar clamps the month step, so 31 March goes back to the last day of February.
        val startDate = now.copy()
            .setZeroTime()
            .apply { add(Calendar.MONTH, -1) }

        val endDate = now.copy()
            .setZeroTime()
            .apply {
                // Example: now 15 March 14:30 becomes 15 March 00:00, then 16 March 00:00, then 15
                // March 23:59:59.999, so all of today falls in range.
                add(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.MILLISECOND, -1)
            }

        return PaymentFilterDvo(startDate, endDate)
    }

    /**
     * With showProgress false, as on refresh, the current list stays on screen and no spinner
     * shows. In both cases the retry view is hidden and the empty state is cleared, and progress
     * ends false.
     */
    private fun loadHistoryList(filterDvo: PaymentFilterDvo, showProgress: Boolean = true) {
        this.filter.value = filterDvo
        if (showProgress) {
            historyList.value = emptyList()
            progress.value = true
        }
        retry.value = null
        this.emptyState.value = false

        val startDate = filterDvo.startDate.getTime()
        val endDate = filterDvo.endDate.getTime()

        // The filter's calendars are passed as Date values, and the third argument is null.
        mOrderUseCase.getOrdersList(startDate, endDate, null)
            .map { it.orders }
            .map { ordersList ->
                ordersList.map { order ->
                    mapper.mapOrderDtoToDvo(order)
                }
            }

            .scheduleOnApi()

            .doOnSuccess { history ->
                historyList.value = history
                // The empty state follows the mapped list only on success. On error it stays false
                // and the retry view shows instead.
                emptyState.value = history.isEmpty()
            }
            .doFinally { progress.value = false }
            .doOnError { retry.value = RetryDvo(0) }
            .bindSubscribe(tag = TAG)
    }

    /**
     * actionId is unused, so a retry repeats the load with the last stored filter.
     */
    fun onRetryClicked(actionId: Int) {
        loadHistoryList(filter.value!!)
    }

    companion object {
        private const val TAG = "loadHistoryList"
    }

    fun onFilterClicked() {
        withActivity {
            // The dialog gets the current range in milliseconds and returns the chosen range,
            // which is rounded to whole days before reloading.
            HistoryFilterFragment.show(
                it.supportFragmentManager,
                filter.value!!.startDate.timeInMillis,
                filter.value!!.endDate.timeInMillis
            ) { newFilter ->
                applyNewDates(newFilter.startDate, newFilter.endDate)
            }
        }
    }

    // The end date is moved to the last millisecond of its day
    private fun applyNewDates(startDate: Long, endDate: Long) {
        val startCalendar = DateUtils.createFrom(startDate).setZeroTime()
        val endCalendar = DateUtils.createFrom(endDate).setZeroTime().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }
        loadHistoryList(PaymentFilterDvo(startCalendar, endCalendar))
    }


    fun onItemClicked(item: ApplicationHistoryDvo) {
        withActivity {
            val launcher = PaymentResultLauncher(CardApplicationHistoryDetailsBehavior(item), null,true)
            it.startNewActivity(PaymentsDetailsActivity::class, PaymentsDetailsActivity.args(launcher))
        }
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model from the injector's orders use case
         * and the default mapper.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val injector = getInjector()
            return HistoryApplicationViewModel(
                injector.provideOrdersUseCase()

            ) as T
        }
    }

    fun onRefreshClicked() {
        // Reloads the same range while keeping the shown list visible.
        loadHistoryList(filter.value!!, false)
    }

}
