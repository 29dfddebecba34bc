/*
 * Drives the notification history screen. On creation it loads messages for the last seven days
 * and publishes them as adapter items through notify, while progress tracks loading. Signed-in
 * users get history from PushUseCase for the date range in lastFilterDvo, mapped by NotifyMapper;
 * signed-out users see the pushes stored in LocalRepository. The filter dialog replaces the range
 * and reloads, and creating the ViewModel zeroes the stored push count and list.
 */
package kz.landavo.starbanking.ui.screens.notify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.Calendar

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.auth.AuthLauncher
import kz.landavo.starbanking.ui.screens.auth.authFlow
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyAdapterItem
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.usecases.message.PushUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.convertToDateString
import kz.landavo.starbanking.utils.minusDays
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

class NotifyViewModel constructor(
    private val launcher: NotifyLauncher,
    private val useCase: PushUseCase,
    private val mapper: NotifyMapper,
    private val localRepository: LocalRepository
) : StrongViewModel() {

    private val mProgress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = mProgress

    private val mNotify = MutableLiveData<List<NotifyAdapterItem>>()
    val notify: LiveData<List<NotifyAdapterItem>> = mNotify

    private var lastRequestedPage = NOTIFY_STARTING_PAGE_INDEX

    /**
     * Date range used both for the request and for filterText; it must hold a value before the
     * first fetch reads it.
     */
    var lastFilterDvo: StatementFilterDvo

    val filterText = MutableLiveData<String>()

    init {
        // Default range runs from seven days before now up to the current moment, and is set
        // before fetchNotifies because that call reads it.
        lastFilterDvo = StatementFilterDvo(Calendar.getInstance().minusDays(7), Calendar.getInstance())
        fetchNotifies()
        // Must run after fetchNotifies, because the signed-out branch reads lastPush and clearing
        // it first would show an empty list.
        resetPushCount()
    }

    /**
     * Reloads the list for the current range; each call sets progress to true and each branch ends
     * by setting it back to false.
     */
    fun fetchNotifies() {
        mProgress.value = true
        if (launcher.isAuthorized) {
            // The label shows the range as "start - end", with both dates formatted using the
            // screen context.
            filterText.value = "${lastFilterDvo.formattedStartDate(context)} - ${lastFilterDvo.formattedEndDate(context)}"
            // Dates are passed to the use case as strings and the results are mapped to adapter
            // items. Items are published to notify on success, and doFinally clears progress
            // whether the call succeeds or fails.
            val single = useCase.getMsgHistories(lastFilterDvo.startDate.convertToDateString(), lastFilterDvo.endDate.convertToDateString())
                .map { mapper.mapDtosToDvos(it) }
                .scheduleOnApi()
                .doOnSuccess { mNotify.value = it }
                .doFinally { mProgress.value = false }

            single.bindSubscribe()
        } else {
            // Without authorization no request is made; the locally stored pushes are mapped
            // instead and progress drops at once.
            mNotify.value = mapper.mapDtosToDvo(localRepository.lastPush)
            mProgress.value = false
        }
    }

    /**
     * Opens the history filter preset to the current range in milliseconds. On confirm, the chosen
     * dates replace only the range in lastFilterDvo and the list is fetched again.
     */
    fun onFilterClicked() {
        val from = lastFilterDvo.startDate.timeInMillis
        val to = lastFilterDvo.endDate.timeInMillis
        withFragment {
            HistoryFilterFragment.show(
                it.childFragmentManager,
                from, to
            ) { historyDvo ->
                lastFilterDvo = lastFilterDvo.copy(
                    startDate = DateUtils.createFrom(historyDvo.startDate),
                    endDate = DateUtils.createFrom(historyDvo.endDate)
                )
                fetchNotifies()
            }
        }
    }

    /**
     * Clears the unread counter and the stored pushes once this screen has been opened.
     */
    private fun resetPushCount() {
        localRepository.pushCount = 0
        localRepository.lastPush = listOf()
    }

    /**
     * Logs the analytics event, then makes the auth flow the new root screen.
     */
    fun onAuthClicked() {
        AnalyticProvider.log(AnalyticEvents.PUSH_W_O_AUTH_AUTHORISATION_BUTTON)
        router.newRootScreen(Screens.Auth.authFlow(AuthLauncher()))
    }

    /**
     * Builds the ViewModel from the given launcher, the push use case and local repository from
     * the injector, and a new NotifyMapper. The unchecked cast is needed because create is generic
     * in T.
     */
    class Factory(private val launcher: NotifyLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NotifyViewModel(
                launcher,
                Any().injector.pushUseCase,
                NotifyMapper(),
                Any().injector.provideLocalRepository()
            ) as T
        }
    }

    companion object {
        private const val NOTIFY_STARTING_PAGE_INDEX = 1
        private const val MSG_HISTORY_PAGE_SIZE = 30
    }
}
