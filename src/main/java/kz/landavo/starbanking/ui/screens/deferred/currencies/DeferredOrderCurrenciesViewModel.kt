/*
 * Shows a list of currency pairs built from live exchange rates. A tap opens either a deferred
 * order directly or a pre-exchange bottom sheet. The init block subscribes to rates for the life
 * of the view model and pushes each mapped list into items. It also sets boarding once from a
 * stored flag. A click takes the first available product snapshot and asks the state factory which
 * state the pair is in. That state's id then decides which screen opens.
 */
package kz.landavo.starbanking.ui.screens.deferred.currencies

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.deferred.DeferredOrderFragment
import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrencyItemDvoMapper
import kz.landavo.starbanking.ui.screens.exchange.currencies.ExchangeStateFactory
import kz.landavo.starbanking.ui.screens.exchange.preexchange.PreExchangeLauncher
import kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts.PreExchangeAccountVisibilityBehavior
import kz.landavo.starbanking.ui.screens.exchange.preexchange.PreExchangeBottomSheet
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment

class DeferredOrderCurrenciesViewModel : StrongViewModel() {

    /**
     * A getter, so the repository is fetched from the injector on every access rather than cached.
     */
    private val localRepo get() = injector.provideLocalRepository()
    private val accountUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase()
    private val exchangeUseCase: ExchangeUseCase = injector.exchangeUseCase
    private val mapper = CurrencyItemDvoMapper()
    private val stateFactory = ExchangeStateFactory(false)

    val items = MutableLiveData<List<DeferredOrderCurrencyDvo>>()
    val boarding = SingleLiveEvent<Boolean>()

    init {
        // Only a stored value of exactly true gives true, so null or false both give false.
        boarding.value = localRepo.boarding("DEFERRED_ORDER_BOARDING") == true

        exchangeUseCase.observeRates()
            .scheduleOnDb()
            .filterOutOptional()
            .doOnNext { rate -> items.value = mapper.mapToDeferredOrderCurrencyDvo(rate) }
            .bindSubscribe()
    }

    fun onCurrencyClicked(currency: DeferredOrderCurrencyDvo) {
        accountUseCase.observe()
            .scheduleOnDb()
            .filterOutOptional()
            .firstOrError()
            .doOnSuccess {
                val srcCurrency = currency.srcCurrency
                val dstCurrency = currency.dstCurrency

                val state = stateFactory.getState(it, srcCurrency, dstCurrency)

                // 3 is the exchange state: the order can be opened directly
                if (state.id == PreExchangeLauncher.STATE_EXCHANGE) {
                    openDeferredOrder(DeferredOrderFragment.Launcher(currency.srcCurrency, currency.dstCurrency))
                } else {
                    val launcher = PreExchangeLauncher(
                            state = state,
                            accountVisibilityBehavior = PreExchangeAccountVisibilityBehavior(srcCurrency, dstCurrency)
                    )

                    openPreExchangeScreen(launcher)
                }
            }
            .bindSubscribe(tag = "getProducts")
    }

    private fun openPreExchangeScreen(launcher: PreExchangeLauncher) {
        withActivity { PreExchangeBottomSheet.start(it, launcher) }
    }

    private fun openDeferredOrder(launcher: DeferredOrderFragment.Launcher) {
        withActivity {
            // The current entry is popped first, so going back from the order skips this list.
            it.supportFragmentManager.popBackStack()
            it.nextFragment(DeferredOrderFragment(launcher)) {
                fadeAnimations()
            }
        }
    }
}
