/*
 * Holds the payment history screen state as LiveData and loads history for a date range through
 * behavior. Construction requests a range from one month ago to the end of today and publishes
 * behavior.emptyDvo. The filter dialog, retry and pull-to-refresh all go back through
 * requestHistory. requestHistory records the filter, resets retry and empty state, then publishes
 * items, the empty flag or a retry marker, and finally clears progress.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.PaymentHistoryBehavior
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.setZeroTime
import java.util.Calendar

class PaymentsHistoryViewModel(
    val behavior: PaymentHistoryBehavior
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val retry = MutableLiveData<RetryDvo?>()
    val filter = MutableLiveData<PaymentFilterDvo>()
    val history = MutableLiveData<List<PaymentHistoryAdapterItem>>()
    val emptyState = MutableLiveData<Boolean>()
    val emptyDvo = MutableLiveData<EmptyDvo>()

    init {
        requestHistory(createDefaultFilter())
        emptyDvo.value = behavior.emptyDvo
    }

    fun onItemClicked(item: PaymentHistoryAdapterItem) {
        behavior.onItemClicked(item)
            .scheduleOnDb()
            .invoiceAction()
            .bindSubscribe(tag = "onItemClicked")
    }

    fun onFilterClicked() {
        // Opens the filter dialog with the current range in milliseconds. The chosen range comes
        // back through applyNewDates.
        withActivity {
            val parent = it.supportFragmentManager
            HistoryFilterFragment.show(
                parent,
                filter.value!!.startDate.timeInMillis,
                filter.value!!.endDate.timeInMillis,
                callback = { applyNewDates(it.startDate, it.endDate) }
            )
        }
    }

    /**
     * actionId is ignored, and the last applied filter is requested again.
     */
    fun onRetryClicked(actionId: Int) {
        requestHistory(filter.value!!)
    }

    fun applyNewDates(startDate: Long, endDate: Long) {
        val sdate = DateUtils.createFrom(startDate)
        val edate = DateUtils.createFrom(endDate)

        // Widens the range to whole days: an end picked on day 5 becomes 00:00 on day 6 minus 1
        // ms, which is 23:59:59.999 on day 5.
        val start = sdate.setZeroTime()
        val end = edate.setZeroTime()
        end.add(Calendar.DAY_OF_MONTH, 1)
        end.add(Calendar.MILLISECOND, -1)

        requestHistory(PaymentFilterDvo(start, end))
    }

    private fun requestHistory(filterDvo: PaymentFilterDvo, progressEnabled: Boolean = true) {
        filter.value = filterDvo
        // Only requests with progress enabled clear the list and raise the progress flag.
        // Pull-to-refresh keeps the old items visible under its own spinner.
        if(progressEnabled) {
            history.value = listOf()
            progress.value = true
        }
        retry.value = null
        emptyState.value = false
        val subscribable = behavior.requestHistory(filterDvo)
            .scheduleOnApi()
            .doOnSuccess {
                history.value = it
                emptyState.value = it.isEmpty()
            }
            .doFinally { progress.value = false }
            .doOnError {
                retry.value = RetryDvo(0)
            }
        subscribable.bindSubscribe(tag = "requesHistory")
    }

    /**
     * At 10:30 on day 15, start is 00:00 on day 15 of the previous month and end is 23:59:59.999
     * on day 15.
     */
    private fun createDefaultFilter(): PaymentFilterDvo {
        val now = Calendar.getInstance()
        val start = now.copy().setZeroTime()
        start.add(Calendar.MONTH, -1)

        val end = now.copy().setZeroTime()
        end.add(Calendar.DAY_OF_MONTH, 1)
        end.add(Calendar.MILLISECOND, -1)
        return PaymentFilterDvo(start, end)
    }

    fun onRefreshClicked() {
        // Falls back to the default range if no filter is set, and passes false so the view's
        // swipe spinner alone shows the reload.
        requestHistory(filter.value ?: createDefaultFilter(), false)
    }
}
