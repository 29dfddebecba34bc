/*
 * Builds the state for an installment's repayment details screen from the product whose id is in
 * the launcher. At construction it requests the pending installment statement once, to publish a
 * history count. It also keeps a repayment DVO current by pairing the matching card with its
 * account info. The history click reads the currency from the latest DVO to open the
 * purchase-history screen.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment.deatils

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.actions.cardcard.CreditPurchaseHistoryFragment
import kz.landavo.starbanking.ui.screens.product.actions.cardcard.PurchaseHistoryLauncher
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentDvo
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentMapper
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.products.StatementsUseCase
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional

class RepayInstallmentDetailsViewModel(
    val launcher: RepayInstallmentDetailsLauncher,
    private val accountsInfoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase,
    private val productsContentUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
    private val statementsUseCase: StatementsUseCase = Any().injector.statementsUseCase,
    private val mapper: RepayInstallmentMapper = RepayInstallmentMapper()
) : StrongViewModel() {

    val repayInstallmentDvo = MutableLiveData<RepayInstallmentDvo>()
    /**
     * Stays null until the statement request succeeds, then holds the number of pending entries,
     * which may be 0.
     */
    val historiesCount = MutableLiveData<Int?>()

    /**
     * Both subscriptions start inside the constructor, so launcher.productId must be final and
     * valid before this view model is created.
     */
    init {
        fetchInstallmentHistoriesCount()
        observeInstallmentDvos()
    }

    private fun fetchInstallmentHistoriesCount() {
        // The map asks for pending statement entries of this one account; only the size of the
        // returned list is kept.
        statementsUseCase.getInstallmentStatement(
            hashMapOf(
                "ACTION" to "GET_PENDING_STATEMENT",
                "ACCOUNT_ID" to launcher.productId
            )
        )
            .scheduleOnApi()
            .doOnSuccess { historiesCount.value = it.size }
            .bindSubscribe(tag = "fetchInstallmentsCount")
    }

    private fun observeInstallmentDvos() {
        // switchMap drops the previous account-info subscription whenever a new card emission
        // arrives. The isNotEmpty filter is what lets the later first!! assume an element exists.
        productsContentUseCase.observe()
            .filterOutOptional()
            .map { it.cardEntities.find { it.id == launcher.productId }.optional() }
            .filterOutOptional()
            .switchMap { card ->
                accountsInfoUseCase.observeAccountsInfo(listOf(launcher.productId))
                    .filter { it.isNotEmpty() }
                    .map { it.firstOrNull() to card }
            }
            .map { mapper.mapDebtInfoToDvo(it.first!!, it.second) to it.second }
            .scheduleOnDb()
            .doOnNext { repayInstallmentDvo.value = it.first }
            .bindSubscribe(tag = "repayInstallment")
    }

    fun onHistoriesClick() {
        // Falls back to "KZT" when no DVO has arrived yet or it has no minimum amount.
        val currency = repayInstallmentDvo.value?.totalMinAmount?.currency ?: "KZT"
        withActivity { activity ->
            val historyLauncher =
                PurchaseHistoryLauncher(
                    launcher.productId,
                    currency
                )
            // The back-stack entry lets the back action return to this screen.
            activity.addFragment(CreditPurchaseHistoryFragment.newInstance(historyLauncher)) {
                addToBackStack(CreditPurchaseHistoryFragment::class.java.canonicalName)
            }
        }
    }
}
