/*
 * Drives an investment portfolio screen with two tabs: held papers matched against market offers,
 * and a transaction history limited to a date range. A BehaviorSubject of the selected tab
 * switches the LiveData state to loading at once, then starts the matching loader after a 300 ms
 * debounce. Refresh, retry and the date filter dialog call the same loaders. Paper loading sends
 * two network requests and builds its list from two observed streams combined into one, while
 * history is a single request. Every update copies the current state through state.value!!, so
 * state must always hold a value.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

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
import kz.landavo.starbanking.data.model.entity.compat
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.paperDetails
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.paper.PaperDetailsFragment
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.setZeroTime
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.thenTake

class InvestBagViewModel :
    StrongViewModel(),
    FadeFragmentTransition {

    private val dvoMapper = DvoMapper()

    /**
     * The initial state shows progress, with a filter from midnight seven days ago until now;
     * opened at 15:00 on a Friday, the range starts at 00:00 on the previous Friday.
     */
    val state = MutableLiveData<InvestsBagStateDvo>().def(
        InvestsBagStateDvo(
            retry = null,
            progress = true,
            filter = StatementFilterDvo(
                Calendar.getInstance().setZeroTime().apply {
                    add(Calendar.DATE, -7)
                },
                Calendar.getInstance()
            ),
            canSell = null,
            items = null,
            emptyState = null
        )
    )

    private val investUseCase: BccInvestUseCase
        get() = getInjector().domainComponent.bccInvestUseCase

    /**
     * Starts with the PAPERS tab, so the init pipeline loads papers on creation without any call
     * to onSelectTab.
     */
    private val tabAction = BehaviorSubject.createDefault(InvestsPapersTab.PAPERS.optional())

    init {
        // distinctUntilChanged ignores a reselection of the current tab. The first doOnNext clears
        // items and shows progress at once, and debounce waits 300 ms, so rapid switching loads
        // only the last tab chosen.
        tabAction.filterOutOptional()
            .distinctUntilChanged()
            .doOnNext { tab ->
                state.value = state.value!!.copy(
                    retry = null,
                    progress = true,
                    items = listOf(),
                    tab = tab,
                    emptyState = null
                )
            }
            .debounce(300, TimeUnit.MILLISECONDS)
            .doOnNext { tab ->
                when (tab) {
                    InvestsPapersTab.HISTORY -> bindHistory()
                    else -> bindPapers()
                }
            }
            .bindSubscribe()
    }

    fun onSelectTab(tab: InvestsPapersTab) = tabAction.setNext(tab.optional())

    private fun bindPapers() {
        // The result of this request is not read here; the list shown comes from the combined
        // streams below, and a failure shows the papers retry.
        rxSingle { investUseCase.requestInvestsPapers() }
            .scheduleOnApi()
            .doOnError { showPapersRetry() }
            .bindSubscribe()

        // canSell becomes true only when the user's own papers list is non-empty.
        rxSingle { investUseCase.requestMyInvests() }
            .scheduleOnApi()
            .doOnSuccess { pageOfferModel ->
                state.value = state.value!!.copy(
                    canSell = pageOfferModel.papers.isNotEmpty()
                )
            }
            .doOnError { showPapersRetry() }
            .bindSubscribe()

        // combineLatest emits only once both streams have produced a value, then again whenever
        // either changes; each emission rebuilds items from the held papers and the offers and
        // clears progress and retry. It shares the CONTENT_BIND name with the history load.
        Observable
            .combineLatest(
                investUseCase.observePapersOffers().asObservable(),
                investUseCase.observeBccInvest().asObservable(),
                BiFunction { offers: List<InvestPaperOfferModel>, myBccInvest: BccInvestModel ->
                    offers to myBccInvest
                }
            )
            .scheduleOnDb()
            .doOnNext { (offers, myBccInvest) ->
                state.value = state.value!!.copy(
                    progress = false,
                    retry = null,
                    // Once known, canSell follows the papers; until then it is only set when papers exist
                    canSell = if (state.value?.canSell != null) {
                        myBccInvest.papers.isNotEmpty()
                    } else if (myBccInvest.papers.isNotEmpty()) {
                        true
                    } else {
                        // With no papers and no earlier value, canSell stays null rather than
                        // false.
                        null
                    },
                    amount = myBccInvest.totalPapersAmount.compat(),
                    items = dvoMapper.mapPapers(myBccInvest.papers, offers),
                    emptyState = null
                )
            }
            .bindSubscribe(bindName = CONTENT_BIND)
    }

    private fun showPapersRetry() {
        state.value = state.value!!.copy(
            progress = false,
            retry = RetryDvo(RETRY_PAPERS),
            emptyState = null
        )
    }

    private fun bindHistory() {
        // The filter is read once when the load starts, so a new range needs another call, which
        // onChooseDateClicked makes through onRefresh.
        val filterDvo = state.value!!.filter
        // On success, items come from the mapped transactions, and an empty result also shows the
        // empty-statements message; on failure, a history retry is shown instead.
        rxSingle {
            investUseCase.requestPapersTransactions(
                filterDvo.startDate.copy(),
                filterDvo.endDate.copy()
            )
        }
            .scheduleOnApi()
            .doOnSuccess { transactions ->
                state.value = state.value!!.copy(
                    progress = false,
                    retry = null,
                    items = dvoMapper.mapTransactions(transactions),
                    emptyState = transactions.isEmpty()
                        .thenTake { EmptyDvo(Localizer.getString(R.string.statements_empty_message)) }
                )
            }
            .doOnError {
                // items is not reset here, so any rows already shown stay under the retry.
                state.value = state.value!!.copy(
                    progress = false,
                    retry = RetryDvo(RETRY_HISTORY),
                    emptyState = null
                )
            }
            .bindSubscribe(bindName = CONTENT_BIND)
    }

    /**
     * Opens the details screen with the paper's id, its code and its myPaper flag.
     */
    fun onPaperClicked(paperDvo: InvestsPaperDvo) {
        router.navigateTo(
            Screens.BccInvest.paperDetails(
                PaperDetailsFragment.Launcher(paperDvo.id, paperDvo.code, paperDvo.myPaper)
            )
        )
    }

    /**
     * Unlike onRetry, this keeps the current items visible while loading; the tab stored in state
     * picks the loader, and any tab other than HISTORY reloads papers.
     */
    fun onRefresh() {
        state.value = state.value!!.copy(
            retry = null,
            progress = true,
            emptyState = null
        )
        when (state.value!!.tab) {
            InvestsPapersTab.HISTORY -> bindHistory()
            else -> bindPapers()
        }
    }

    /**
     * action is expected to be one of the codes carried by RetryDvo, RETRY_HISTORY or
     * RETRY_PAPERS.
     */
    fun onRetry(action: Int) {
        state.value = state.value!!.copy(
            retry = null,
            progress = true,
            items = listOf(),
            emptyState = null
        )
        // RETRY_HISTORY and RETRY_PAPERS trigger a reload; any other code just resets the state to progress.
        when (action) {
            RETRY_HISTORY -> bindHistory()
            RETRY_PAPERS -> bindPapers()
        }
    }

    fun onChooseDateClicked() {
        // If state has no value, the dialog is not shown.
        val dvo = state.value ?: return
        withActivity { activity ->
            HistoryFilterFragment.show(
                activity.supportFragmentManager,
                dvo.filter.startDate.timeInMillis,
                dvo.filter.endDate.timeInMillis
            ) { filter ->
                // The new filter is applied to the current state
                state.value = state.value!!.copy(
                    filter = StatementFilterDvo(
                        DateUtils.createFrom(filter.startDate),
                        DateUtils.createFrom(filter.endDate)
                    )
                )
                // Reloads with the new range; on the papers tab this reloads papers instead,
                // because onRefresh chooses the loader by tab.
                onRefresh()
            }
        }
    }

    companion object {
        /**
         * These codes are stored in RetryDvo by the error handlers and passed back to onRetry to
         * pick the loader.
         */
        const val RETRY_HISTORY = 1
        const val RETRY_PAPERS = 2
        const val CONTENT_BIND = "CONTENT_BIND"
    }
}
