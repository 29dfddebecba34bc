/*
 * Connects a transfer screen to the behavior held by its launcher. On construction it subscribes
 * to the behavior's streams and copies each value into a LiveData field that the view observes:
 * the title, the debit and credit account pickers, the amount, validation, action and commission.
 * User events such as entering an amount, choosing an account or pressing the action are passed on
 * to the behavior. Each of these requests raises a progress flag first and lowers it in doFinally,
 * so the flag clears on success and on error alike. The view factories and the regular flag are
 * read once, and a successful different-currency activity result becomes a
 * DifferentCurrencyAction.
 */
package kz.landavo.starbanking.ui.screens.transfers.request

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferFormValidation
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.DifferentCurrencyAction
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TransferAction
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.extension.filterOutOptional

class TransferViewModel(
    val launcher: TransferLauncher
) : StrongViewModel() {
    /**
     * Covers the action and transfer requests; set to true before each one and reset in its
     * doFinally.
     */
    val progress = MutableLiveData(false)
    /**
     * Set to true by amount and account changes and set to false both by those requests' doFinally
     * and by each commission emission, so whichever comes first clears it.
     */
    val commissionProgress = MutableLiveData(false)
    val retry = MutableLiveData<RetryDvo?>(null)

    val amount = MutableLiveData<Amount?>(null)
    val amountEnabled = MutableLiveData<Boolean>()
    val title = MutableLiveData("")
    val accountsDbBehavior = MutableLiveData<AccountsPickerBehavior>()
    val accountsCrBehavior = MutableLiveData<AccountsCrBehavior?>()
    val amountBehavior = MutableLiveData<AmountConvertBehavior?>()
    val validation = MutableLiveData(TransferFormValidation(false))
    val commission = MutableLiveData<CommissionAmount?>()
    val action = MutableLiveData<TransferAction?>()
    val topViewFactory = MutableLiveData<ViewFactory?>()
    val bottomViewFactory = MutableLiveData<AccountCrViewFactory?>()
    val regular = MutableLiveData(false)

    init {
        launcher.behavior.observeTitle()
            .scheduleOnDb()
            .doOnNext { title.value = it }
            .bindSubscribe(bindName = "observeTitle")

        launcher.behavior.observeAccountDbBehavior()
            .scheduleOnDb()
            .doOnNext { accountsDbBehavior.value = it }
            .bindSubscribe(bindName = "observeAccountDbBehavior")

        // This is a single-value source (doOnSuccess), and empty results are filtered out, so
        // amountBehavior stays null when the behavior supplies none.
        launcher.behavior.getAmountBehavior()
            .scheduleOnDb()
            .filterOutOptional()
            .doOnSuccess { amountBehavior.value = it }
            .bindSubscribe(bindName = "getAmountBehavior")

        launcher.behavior.observeAccountCrBehavior()
            .scheduleOnDb()
            .doOnNext { accountsCrBehavior.value = it }
            .bindSubscribe(bindName = "observeAccountCrBehavior")

        launcher.behavior.observeAmount()
            .scheduleOnDb()
            .doOnNext { amount.value = it.getIfNull() }
            .bindSubscribe(bindName = "observeAmount")

        launcher.behavior.getAmountEnabled()
            .scheduleOnDb()
            .doOnSuccess { amountEnabled.value = it }
            .bindSubscribe(bindName = "getAmountEnabled")

        launcher.behavior.observeValidation()
            .scheduleOnDb()
            .doOnNext { validation.value = it }
            .bindSubscribe(bindName = "observeValidation")

        // Empty actions are dropped before scheduling, so the LiveData keeps the last non-empty
        // action instead of being reset to null.
        launcher.behavior.observeAction()
            .filterOutOptional()
            .scheduleOnDb()
            .doOnNext { action.value = it }
            .bindSubscribe(bindName = "observeAction")

        launcher.behavior.observeCommission()
            .scheduleOnDb()
            .doOnNext {
                // A new commission value also ends the commission spinner, even if the request
                // that triggered it has not finished yet.
                commission.value = it.getIfNull()
                commissionProgress.value = false
            }
            .bindSubscribe(bindName = "observeCommission")

        // These are read only once, so the view sees only the factories and the regular flag
        // present at construction.
        topViewFactory.value = launcher.behavior.topViewFactory
        bottomViewFactory.value = launcher.behavior.bottomViewFactory
        regular.value = launcher.isRegular
    }

    fun onActionClicked() {
        progress.value = true
        // The behavior receives doTransfer as a callback and decides whether to call it;
        // doTransfer then runs its own request with its own progress handling.
        launcher.behavior.onActionClicked { doTransfer() }
            .scheduleOnApi()
            .invoiceAction()
            .doFinally { progress.value = false }
            .bindSubscribe(bindName = "onActionClicked")
    }

    private fun doTransfer() {
        progress.value = true
        launcher.behavior.doTransfer()
            .scheduleOnApi()
            .invoiceAction()
            .doFinally { progress.value = false }
            .bindSubscribe(bindName = "doTransfer")
    }

    /**
     * Recomputing for a new amount is shown with the commission spinner, not the main one.
     */
    fun onAmountEntered(amount: Double) {
        commissionProgress.value = true
        launcher.behavior.onAmountEntered(amount)
            .scheduleOnApi()
            .invoiceAction()
            .doFinally { commissionProgress.value = false }
            .bindSubscribe(bindName = "onAmountEntered")
    }

    /**
     * This is passed on synchronously with no subscription and no progress flag, so it never
     * touches the spinners.
     */
    fun onNewRate(rate: Double?) {
        launcher.behavior.onNewRate(rate)
    }

    /**
     * A null selection is passed to the behavior unchanged.
     */
    fun onAccountDbSelected(accountDb: AccountsPickerAdapterItem?) {
        commissionProgress.value = true
        launcher.behavior.setAccountDb(accountDb)
            .scheduleOnApi()
            .invoiceAction()
            .doFinally { commissionProgress.value = false }
            .bindSubscribe(bindName = "onAccountDbSelected")
    }

    fun onAccountCrSelected(accountCr: AccountCr?) {
        commissionProgress.value = true
        launcher.behavior.setAccountCr(accountCr)
            .scheduleOnApi()
            .invoiceAction()
            .doFinally { commissionProgress.value = false }
            .bindSubscribe(bindName = "onAccountCrSelected")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold, so a cancelled result or a different request code leaves
        // action untouched.
        if (requestCode == TransferByRequisiteBehavior.DIFFERENT_CURRENCY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            action.value = DifferentCurrencyAction()
        }
    }

    fun onRetryClicked(actionId: Int) {

    }

    /**
     * Builds the view model around the launcher supplied by the screen.
     */
    class Factory(
        private val launcher: TransferLauncher
    ) : ViewModelProvider.Factory {
        /**
         * Always returns a TransferViewModel without checking modelClass, so callers must ask for
         * that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TransferViewModel(launcher) as T
        }
    }
}
