/*
 * Holds the trade accounts screen state as LiveData and routes the screen's user actions. On
 * creation it sends a request for invest papers and subscribes to the invest data stream. Each
 * emission becomes a copy of the current state with progress off, the total amount, the mapped
 * fund items and an empty-state entry. Refresh and retry put the state back into loading and run
 * the same binding again. Info, transfer and refill clicks navigate through the router to other
 * screens.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle

import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.compat
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.bcc_invest.tradeAccountInfo
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.info.TradeAccountInfoFragment
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish.InvestAccountReplanishBehavior
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish.InvestAccountTransferBehavior
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestsPaperDvo
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.transfer
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.localizer.Localizer

class TradeAccountsViewModel : StrongViewModel() {

    /**
     * Both use cases are getters, so they are looked up from the injectors on every access instead
     * of being stored.
     */
    private val investUseCase: BccInvestUseCase
        get() = injector.domainComponent.bccInvestUseCase
    private val productsUseCase: ProductsContentUseCase
        get() = componentInjector.provideProductsContentUseCase()

    private val dvoMapper = DvoMapper()

    /**
     * Seeded with the localized title so that the later state.value!! reads, which copy the
     * current state, always find a value.
     */
    val state = MutableLiveData<InvestsTradeAccountsStateDvo>().def(
        InvestsTradeAccountsStateDvo(
            Localizer.getString(R.string.products_invests_trades_title), "", null, true, null, null, null
        )
    )

    fun onInfoClicked() {
        // Uses only the first products emission, or an empty Optional if there is none. It then
        // opens account info with the first broker entity's account, and first() throws if
        // brokerEntities is empty.
        productsUseCase.observe()
            .scheduleOnDb()
            .first(Optional.empty())
            .doOnSuccess { account ->
                account.getIfNull() ?: return@doOnSuccess

                router.navigateTo(
                    Screens.BccInvest.tradeAccountInfo(
                        TradeAccountInfoFragment.Launcher(account.get().brokerEntities.first().account)
                    )
                )
            }
            .bindSubscribe(tag = "onInfoClicked")
    }

    init {
        bindAccounts()
    }

    private fun bindAccounts() {
        // The result of this request is not used here; the screen is updated only from the
        // observeBccInvest stream below.
        rxSingle {
            investUseCase.requestInvestsPapers()
        }.scheduleOnApi().bindSubscribe()

        investUseCase
            .observeBccInvest()
            .asObservable()
            .map {
                // Each emission copies the latest state, so fields not set here, such as the
                // title, carry over unchanged.
                state.value!!.copy(
                    progress = false,
                    retry = null,
                    amount = it.totalFundAmount.compat(),
                    subTitle = Localizer.getString(R.string.products_invests_converting),
                    items = dvoMapper.map(it.fund),
                    emptyState = it.fund.isEmpty().thenTake {
                        EmptyDvo(Localizer.getString(R.string.statements_empty_message))
                    }
                )
            }
            .scheduleOnDb()
            .doOnNext { state.value = it }
            .bindSubscribe(tag = "CONTENT_BIND")
    }

    fun onRefresh() {
        // Unlike onRetry, this keeps the current items visible while the data reloads.
        state.value = state.value!!.copy(retry = null, progress = true, emptyState = null)
        bindAccounts()
    }

    fun onRetry(action: Int) {
        state.value = state.value!!.copy(retry = null, progress = true, items = emptyList(), emptyState = null)
        bindAccounts()
    }

    fun onTransferClicked() {
        router.navigateTo(Screens.Transfers.transfer(TransferLauncher(InvestAccountTransferBehavior())))
    }

    fun onRefillClicked() {
        router.navigateTo(Screens.Transfers.transfer(TransferLauncher(InvestAccountReplanishBehavior())))
    }

    fun onAccountClicked(item: InvestsPaperDvo) {

    }
}
