/*
 * Keeps the list of currency-pair rate items that the exchange screen shows, narrowed by the
 * current exchange filter. On creation it subscribes to the filter holder and to the use case's
 * rate stream, then asks for one rate fetch. Both subscriptions write shared state
 * (`currenciesFull`, `filterDvo`) and then call `acceptFilterAndPostCurrencies`, which rebuilds
 * `currencies` from that state. The fetch result itself is not read here, so the list changes only
 * when the observed rate stream emits. Polling runs between `startIntervalObserve` and
 * `stopIntervalObserve`, and a row click loads the products once before opening the pre-exchange
 * sheet.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.exchange.filter.ExchangeFilterDvo
import kz.landavo.starbanking.ui.screens.exchange.filter.ExchangeFilterHolder
import kz.landavo.starbanking.ui.screens.exchange.preexchange.PreExchangeBottomSheet
import kz.landavo.starbanking.ui.screens.exchange.preexchange.PreExchangeLauncher
import kz.landavo.starbanking.ui.screens.exchange.preexchange.StateDvo
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.orDef

class CurrenciesViewModel(
    private val useCase: ExchangeUseCase = Any().injector.exchangeUseCase,
    private val accountUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
    private val mapper: CurrencyItemDvoMapper = CurrencyItemDvoMapper()
) : StrongViewModel() {

    /**
     * True only while a fetch runs and no items are shown yet.
     */
    val progress = MutableLiveData<Boolean>()

    val retry = SingleLiveEvent<RetryDvo>()

    val currencies = MutableLiveData<List<CurrencyAdapterItem>>()

    /**
     * Unfiltered items from the latest rate emission; the filter is applied to a copy, so a filter
     * change needs no refetch.
     */
    private val currenciesFull = mutableListOf<CurrencyItemDvo>()

    var filterDvo: ExchangeFilterDvo? = null

    /**
     * RxJava's interval waits one full period before its first tick, so the first poll comes 5
     * seconds after start.
     */
    private var intervalObservable =
        Observable.interval(REFRESH_RATES_INTERVAL, TimeUnit.SECONDS)

    private val stateFactory = ExchangeStateFactory()

    init {
        observeFilterDvo()
        observeRates()
        fetchRates()
    }

    private fun observeRates() {
        useCase.observeRates()
            .filterOutOptional()
            .map { it.map(mapper::mapCurrencyDtoToDvo) }
            .scheduleOnDb()
            .doOnNext {
                // The list is a val, so it is cleared and refilled in place rather than
                // reassigned.
                currenciesFull.clear()
                currenciesFull.addAll(it)
                acceptFilterAndPostCurrencies()
            }
            .bindSubscribe(tag = "observeRates")
    }

    fun startIntervalObserve() {
        intervalObservable
            .scheduleOnDb()
            .doOnNext { fetchRates() }
            .bindSubscribe(tag = "intervalObserve")
    }

    fun stopIntervalObserve() {
        // Disposes only the subscription bound under this tag; the rate and filter subscriptions
        // keep running.
        compositeDisposable.dispose("intervalObserve")
    }

    private fun observeFilterDvo() {
        ExchangeFilterHolder.observeFilterDvo()
            .filterOutOptional()
            .doOnNext {
                filterDvo = it
                acceptFilterAndPostCurrencies()
            }
            .bindSubscribe(tag = "observeFilterDvo")
    }

    private fun fetchRates() {
        // Example: with a null or empty list the spinner shows; with 10 items shown, 5-second
        // polls keep it false so it does not flash.
        progress.value = currencies.value.orDef(emptyList()).isEmpty()
        useCase.getThomsonReutersRates()
            .scheduleOnApi()
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "getThomsonReutersRates")
    }

    private fun acceptFilterAndPostCurrencies() {
        // A null filter, or an id matching neither case, lets every item through.
        currencies.value = currenciesFull.filter {
            filterDvo?.let { filter ->
                // filter 1 hides GBP pairs, filter 2 keeps only pairs with the selected currency
                when (filter.id) {
                    ExchangeFilterDvo.MAIN -> it.currencyBuy != "GBP"
                        && it.currencySell != "GBP"
                    ExchangeFilterDvo.BY_CURRENCY -> it.currencyBuy == filter.currency
                        || it.currencySell == filter.currency
                    else -> true
                }
            } ?: true
        }
    }

    fun onCurrencyClick(dvo: CurrencyItemDvo) {
        // Takes only the first present products value; if the stream ends without one,
        // firstOrError signals an error and no sheet opens.
        accountUseCase
            .observe()
            .scheduleOnDb()
            .filterOutOptional()
            .firstOrError()
            .doOnSuccess {
                val state = stateFactory.getState(it, dvo.currencyBuy, dvo.currencySell)
                openPreExchangeScreen(state, dvo)
            }
            .bindSubscribe(tag = "getProducts")
    }

    private fun openPreExchangeScreen(state: StateDvo, dvo: CurrencyItemDvo) {
        withActivity {
            val launcher = PreExchangeLauncher(state, dvo)
            PreExchangeBottomSheet.start(it, launcher)
        }
    }

    fun onRetryClicked(actionId: Int) {
        // Clears the pending retry event before refetching; actionId is not read.
        retry.value = null
        fetchRates()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the view model with its default injected dependencies.
            return CurrenciesViewModel() as T
        }
    }

    companion object {
        const val RETRY_LOADING = 1
        /**
         * Polling period in seconds.
         */
        private const val REFRESH_RATES_INTERVAL = 5L
    }
}
