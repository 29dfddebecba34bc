/*
 * Drives a request-invoice payment screen by exposing LiveData for rows, tabs, amount, title,
 * commission, cashback, progress and retry, all fed from launcher.behavior. Construction calls
 * doOnPrepare, which runs behavior.onPrepare and, only after it completes, loads tabs, starts the
 * rows stream, loads the amount and subscribes to the validation, title, commission and cashback
 * streams. A failure sets a RetryDvo whose id decides what onRetryClicked reruns. User input such
 * as row actions, amount edits, data changes, account and tab selection and the invoice request is
 * forwarded to behavior, whose changes come back through the streams already subscribed.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentRequestInvoiceLauncher
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.Optional

class PaymentRequestInvoiceViewModel(val launcher: PaymentRequestInvoiceLauncher)
    : StrongViewModel() {

    companion object {
        /**
         * Retry id for a failed onPrepare; observeRows posts RetryDvo(0), so any id other than 100
         * restarts only the rows stream.
         */
        const val RETRY_PREPARE = 100
    }

    val rows = MutableLiveData<List<PaymentInvoiceRowDvo>>(emptyList())
    /**
     * Starts true because init begins preparation at once.
     */
    val progress = MutableLiveData<Boolean>(true)
    /**
     * Separate full-screen progress, set only while requestInvoice runs.
     */
    val progressFull = MutableLiveData<Boolean>(false)
    val retry = MutableLiveData<RetryDvo?>(null)
    val amount = MutableLiveData<Amount?>(null)
    /**
     * Read once from launcher at construction; nothing in this class updates it later.
     */
    val showPicker = MutableLiveData(launcher.accountsPicker)
    val title = MutableLiveData<String>("")
    val settings = MutableLiveData(launcher.behavior.settings)
    /**
     * A SingleLiveEvent, so each validation result from behavior is delivered as a one-off event.
     */
    val additionalValidation = SingleLiveEvent<Boolean>()
    val tabs = MutableLiveData<List<RequestInvoiceTabDvo>>(emptyList())
    val commission = MutableLiveData<CommissionAmount>()
    val cashback = MutableLiveData<Optional<Amount>>()

    init {
        doOnPrepare()
    }


    private fun observeRows() {
        // Reset progress and clear any earlier error before resubscribing, so a retry starts from
        // a loading state.
        progress.value = true
        retry.value = null
        launcher.behavior.observeRows().scheduleOnDb()
                .doOnNext {
                    rows.value = it
                    progress.value = false
                }
                .doOnError {
                    progress.value = false
                    retry.value = RetryDvo(0)
                }
                .bindSubscribe(bindName = "observeConfirmationRows")
    }

    private fun doOnPrepare() {
        progress.value = true
        launcher.behavior.onPrepare().scheduleOnApi()
                .doOnComplete {
                    // Tabs load first; the rows stream and amount start inside its success, so
                    // rows are observed only after tabs are set.
                    launcher.behavior.tabs.scheduleOnDb()
                            .doOnSuccess {
                                tabs.value = it
                                observeRows()

                                launcher.behavior.amount.scheduleOnDb()
                                        .doOnSuccess {
                                            amount.value = it.ifNull
                                        }
                                        .bindSubscribe()
                            }
                            .bindSubscribe()

                    // These subscriptions start as soon as onPrepare completes, without waiting
                    // for the tabs load.
                    launcher.behavior.observeValidation().scheduleOnDb()
                            .doOnNext { additionalValidation.value = it }
                            .bindSubscribe()

                    launcher.behavior.observeTitle().scheduleOnDb()
                            .doOnNext { title.value = it }
                            .bindSubscribe()

                    launcher.behavior.observeCommission().scheduleOnDb()
                            .doOnNext {
                                commission.value = it.ifNull
                            }
                            .bindSubscribe(bindName = "observeCommission")

                    launcher.behavior.observeCashback().scheduleOnDb()
                            .doOnNext {
                                cashback.value = it
                            }
                            .bindSubscribe(bindName = "observeCashback")
                }
                .doOnError {
                    retry.value = RetryDvo(RETRY_PREPARE)
                    progress.value = false
                }
                .bindSubscribe(bindName = "doOnPrepare")
    }

    fun onActionClicked(row: PaymentInvoiceRowDvo, rowAction: PaymentInvoiceRowDvo.Action) {
        // Only a non-null result of ifNull is passed to invokeAction; otherwise the click has no
        // effect.
        launcher.behavior.onActionClicked(row, rowAction).scheduleOnDb()
                .doOnSuccess { result ->
                    result.ifNull?.let { invokeAction(it) }
                }
                .bindSubscribe(bindName = "onActionClicked")
    }

    fun requestInvoice(rows: List<RequestInvoiceRowResult>,
                       selectedAccount: Optional<AccountItemDvo>, amount: Amount) {
        // Cleared in doFinally, so the full-screen progress goes away after success, error or
        // disposal alike.
        progressFull.value = true
        launcher.behavior.requestInvoice(rows, selectedAccount, amount).scheduleOnDb()
                .invoiceAction()
                .doFinally { progressFull.value = false }
                .bindSubscribe(bindName = "onActionClicked")
    }

    fun onAmountEntered(it: BigDecimal) {
        // The empty onError drops any failure; no progress or retry state changes for amount
        // edits.
        launcher.behavior.onAmountEntered(it).scheduleOnApi()
                .bindSubscribe(onError = { }, bindName = "onAmountEntered")
    }

    fun onDataChanges(dvo: PaymentInvoiceRowDvo, rowValues: List<RequestInvoiceRowResult>) {
        // No handlers here; behavior is expected to push resulting changes through the streams
        // subscribed in doOnPrepare.
        launcher.behavior.onDataChanges(dvo, rowValues).scheduleOnApi().bindSubscribe()
    }

    fun onRetryClicked(actionId: Int) {
        // For example, RetryDvo(100) from doOnPrepare reruns the whole preparation, while
        // RetryDvo(0) from observeRows takes the else branch.
        if (actionId == RETRY_PREPARE) {
            doOnPrepare()
        } else {
            observeRows()
        }
    }

    fun onAccountSelected(accountItem: AccountItemDvo?) {
        launcher.behavior.selectAccounts(accountItem).scheduleOnApi().bindSubscribe(bindName = "onAccountSelected")
    }

    fun onTabClicked(tab: RequestInvoiceTabDvo) {
        // Progress is cleared only by the existing rows subscription from observeRows, on its next
        // emission after the tab change.
        progress.value = true
        retry.value = null
        rows.value = emptyList()

        launcher.behavior.onTabClicked(tab).scheduleOnApi().bindSubscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // behavior handles the result before rows is re-set below.
        launcher.behavior.onActivityResult(requestCode, resultCode, data)
        // Re-emit the current rows so observers rebind them
        rows.value = rows.value
    }
}
