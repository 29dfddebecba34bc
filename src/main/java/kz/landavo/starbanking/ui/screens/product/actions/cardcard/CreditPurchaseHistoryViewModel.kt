/*
 * Loads pending statements for the launcher's product, maps them to adapter items and exposes the
 * state as LiveData for CreditPurchaseHistoryFragment. The first load starts in init, so observers
 * that attach later receive the latest progress, list and empty-state values. Each request clears
 * the retry and empty flags first and sets them again once the result arrives. On error a RetryDvo
 * is emitted, and onRetryClicked repeats the same request. A click on a statement item opens
 * PaymentsDetailsActivity with an installment-details behavior for that item.
 */
package kz.landavo.starbanking.ui.screens.product.actions.cardcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsDetailsActivity
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementInstallmentDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsMapper
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecases.products.StatementsUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity

/**
 * The use case and mapper fall back to injector-provided instances, so Factory only has to pass
 * the launcher.
 */
class CreditPurchaseHistoryViewModel(
    val launcher: PurchaseHistoryLauncher,
    private val cardCardUseCase: StatementsUseCase = Any().injector.statementsUseCase,
    private val mapper: StatementsMapper = Any().injector.provideStatementsMapper(),
) : StrongViewModel() {

    val histories = MutableLiveData<List<StatementAdapterItem>>()
    val progress = MutableLiveData<Boolean>()
    val retry = SingleLiveEvent<RetryDvo>()
    val emptyState = MutableLiveData<Boolean>()
    val emptyDvo = MutableLiveData<EmptyDvo>()


    init {
        requestPurchaseHistories(true)
    }

    fun requestPurchaseHistories(showProgress: Boolean) {
        if (showProgress) {
            progress.value = true
        }
        // Resetting retry to null and emptyState to false hides the old error and empty views
        // while a new request runs.
        retry.value = null
        emptyState.value = false

        // ACTION asks for pending statements, and ACCOUNT_ID scopes the request to this launcher's
        // product.
        val params: HashMap<String, Any> = hashMapOf(
            "ACTION" to "GET_PENDING_STATEMENT",
            "ACCOUNT_ID" to launcher.productId
            )

        cardCardUseCase.getInstallmentStatement(params)
            .map {
                // The product currency from the launcher is passed to the mapper along with each
                // DTO list.
                mapper.mapStatementsDtoToDvos(it, launcher.productCurrency) }
            .scheduleOnApi()
            .doOnSuccess {
                histories.value = it
                emptyState.value = it.isEmpty()
            }
            .doFinally { progress.value = false }
            .doOnError { retry.value = RetryDvo(0) }
            .bindSubscribe(tag = "requestPurchaseHistories")
    }

    /**
     * Only StatementItemDvo entries open details; any other adapter item type is ignored.
     */
    fun onPurchaseHistoryClick(item: StatementAdapterItem) {
        if (item is StatementItemDvo) {
            withActivity {
                it.startNewActivity(
                    PaymentsDetailsActivity::class, PaymentsDetailsActivity.args(
                        PaymentResultLauncher(StatementInstallmentDetailsBehavior(
                            launcher.productId, launcher.productCurrency, item),
                        null, true
                    )))
            }
        }
    }

    /**
     * The action id is ignored, and a retry always shows progress again.
     */
    fun onRetryClicked(actionId: Int) = requestPurchaseHistories(true)

    class Factory(
        val launcher: PurchaseHistoryLauncher
    ) : ViewModelProvider.Factory {

        // The cast is unchecked: this factory returns a CreditPurchaseHistoryViewModel whatever
        // modelClass is asked for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreditPurchaseHistoryViewModel(launcher) as T
        }
    }
}
