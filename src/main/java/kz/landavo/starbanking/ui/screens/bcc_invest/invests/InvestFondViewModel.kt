/*
 * This ViewModel drives the investment fund screen. It has two modes: a list of fund holdings, or
 * the transaction history of one selected fund over a date range. The selected fund lives in a
 * BehaviorSubject. Each change to it first resets the shared state to loading, then, after a 300
 * ms debounce, calls bindAccounts or bindHistory. bindHeader runs on its own, combining the latest
 * invest model with the selection to fill title, subtitle and amount. Every update copies the
 * single state LiveData value, so later writes keep fields set by other loaders.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.api.services.invest.FondsTransactionDto
import kz.landavo.starbanking.data.model.entity.compat
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestsPaperDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.fondDetails
import kz.landavo.starbanking.ui.screens.bcc_invest.invests.buy.InvestFondBuyBehavior
import kz.landavo.starbanking.ui.screens.bcc_invest.invests.details.InvestDetailsFragment
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.ui.screens.payments.payment.GeneralPayBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.create
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.setZeroTime
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.localizer.Localizer

class InvestFondViewModel : StrongViewModel() {

    private val investUseCase: BccInvestUseCase
        get() = getInjector().domainComponent.bccInvestUseCase

    private val dvoMapper = DvoMapper()

    companion object {
        const val RETRY_HISTORY = 1

        const val CONTENT_BIND = "CONTENT_BIND"
    }

    /**
     * An empty Optional means list mode and a present id means history mode for that fund, which
     * is why it starts empty.
     */
    private val selectedFond: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty())

    /**
     * The default filter runs from midnight seven days ago until now; opened on the 10th, it
     * starts on the 3rd at 00:00.
     */
    val state: MutableLiveData<InvestsFondStateDvo> = MutableLiveData<InvestsFondStateDvo>().def(
            InvestsFondStateDvo(
                    retry = null,
                    progress = true,
                    filter = StatementFilterDvo(
                            startDate = Calendar.getInstance().setZeroTime().apply { add(Calendar.DATE, -7) },
                            endDate = Calendar.getInstance()
                    ),
                    title = "",
                    subTitle = "",
                    items = null,
                    selectedId = null,
                    emptyState = null
            )
    )
    private var historyDto = listOf<FondsTransactionDto.TransactionDto>()

    init {
        // distinctUntilChanged stops repeated taps on the same fund from reloading. The first
        // doOnNext clears items at once so stale rows vanish before the debounce. With the
        // debounce, a quick select-then-back within 300 ms loads only the final mode. The initial
        // empty value triggers bindAccounts on creation.
        selectedFond.distinctUntilChanged()
                .doOnNext { state.value = state.value!!.copy(selectedId = it.getIfNull(), progress = true, retry = null, emptyState = null, items = emptyList()) }
                .debounce(300, TimeUnit.MILLISECONDS)
                .doOnNext { if (it.isNotPresent()) bindAccounts() else bindHistory() }
                .bindSubscribe()
        bindHeader()
    }

    fun onRefresh() {
        state.value = state.value!!.copy(progress = true, retry = null, emptyState = null)
        // selectedId is copied from the subject in the init pipeline, so it picks the loader for
        // the current mode; unlike onRetry, current items stay visible while reloading.
        if (state.value!!.selectedId == null) bindAccounts()
        else bindHistory()
    }

    fun onRetry(action: Int) {
        state.value = state.value!!.copy(progress = true, retry = null, emptyState = null, items = emptyList())
        when (action) {
            // Only RETRY_HISTORY reloads, matching the RetryDvo that bindHistory sets on failure.
            RETRY_HISTORY -> bindHistory()
        }
    }

    fun onChooseDateClicked() {
        val state = state.value ?: return
        withActivity { act ->
            HistoryFilterFragment.show(act.supportFragmentManager, state.filter.startDate.timeInMillis, state.filter.endDate.timeInMillis) {
                // The picked millisecond values are turned back into Calendars before onRefresh
                // reloads with the new range; in list mode the reload ignores the filter.
                this.state.value = this.state.value!!.copy(
                        filter = StatementFilterDvo(DateUtils.createFrom(it.startDate), DateUtils.createFrom(it.endDate))
                )
                onRefresh()
            }
        }
    }

    fun onItemClicked(item: InvestsPaperDvo) {
        // Clicks open a fund only in list mode, since in history mode the rows are transactions.
        if (state.value!!.selectedId != null) return
        selectedFond.setNext(optional(item.id))
    }

    fun onBackPressed(): Boolean {
        // Returning false in list mode leaves back handling to the caller; in history mode back is
        // consumed and the screen returns to the list.
        if (state.value!!.selectedId == null) return false
        selectedFond.setNext(Optional.empty())
        return true
    }

    fun onBuyClicked() {
        // Does nothing unless a fund is selected.
        val selectedId = state.value?.selectedId ?: return
        val behavior = GeneralPayBehavior(InvestFondBuyBehavior(selectedId), false, Localizer.getString(R.string.products_invests_buy))
        router.navigateTo(Screens.Payments.create(behavior))
    }

    fun onInfoClicked() {
        val selectedId = state.value?.selectedId ?: return
        router.navigateTo(Screens.BccInvest.fondDetails(InvestDetailsFragment.Launcher(selectedId)))
    }

    /**
     * Each emission of the observed invest model replaces amount and items with the mapped
     * holdings, so later model changes refresh the list without a new call.
     */
    private fun bindAccounts() {
        investUseCase.observeBccInvest()
                .asObservable()
                .scheduleOnDb()
                .doOnNext {
                    state.value = state.value!!.copy(
                            amount = it.totalDivvyAmount.compat(),
                            progress = false,
                            retry = null,
                            emptyState = null,
                            items = dvoMapper.map(it.divvy)
                    )
                }
                .bindSubscribe(bindName = CONTENT_BIND)
    }

    // Header shows the selected fund, or the overall total when no fund is selected
    private fun bindHeader() {
        // combineLatest waits for both sources, but selectedFond has a default, so the header
        // fills on the first model emission and again on every selection change.
        Observable.combineLatest(investUseCase.observeBccInvest().asObservable(), selectedFond, BiFunction<BccInvestModel, Optional<String>, Pair<BccInvestModel, Optional<String>>> { invest, selectedId -> invest to selectedId })
                .scheduleOnDb()
                .doOnNext {
                    // If no fund is selected or its id is not among the holdings, selected is null
                    // and the header falls back to the overall title and total.
                    val selected = it.first.divvy.find { i -> i.id == it.second.getIfNull() }
                    state.value = state.value!!.copy(
                            title = selected?.name ?: Localizer.getString(R.string.products_invests_fonds_title),
                            subTitle = selected?.let { "" } ?: Localizer.getString(R.string.products_invests_converting),
                            amount = (selected?.let { s -> s.buyAmount.toAmount(s.currency) }
                                ?: it.first.totalDivvyAmount.compat())
                    )
                }
                .bindSubscribe()
    }

    private fun bindHistory() {
        val currentState = state.value!!
        // Filter dates and the selected id are read once when the request is made, so later filter
        // edits need another call.
        rxSingle { investUseCase.requestFondsTransactions(currentState.filter.startDate.copy(), currentState.filter.endDate.copy(), currentState.selectedId ?: "") }
                .scheduleOnApi()
                .doOnSuccess {
                    historyDto = it
                    // The full response is kept in historyDto, and emptyState is set only when the
                    // list is empty.
                    state.value = state.value!!.copy(progress = false, retry = null, emptyState = (it.isEmpty()).thenTake { EmptyDvo(Localizer.getString(R.string.statements_empty_message)) }, items = dvoMapper.mapTransactions(it))
                }
                .doOnError {
                    // Existing items are left as they were; the retry code sends onRetry back to
                    // bindHistory.
                    state.value = state.value!!.copy(progress = false, retry = RetryDvo(RETRY_HISTORY), emptyState = null)
                }
                .bindSubscribe(bindName = CONTENT_BIND)
    }
}
