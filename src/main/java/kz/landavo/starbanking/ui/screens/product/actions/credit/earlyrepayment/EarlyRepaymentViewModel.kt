/*
 * Holds the early repayment form in LiveData and sends it through
 * CreditUseCase.makeEarlyRepayment. init sets the account picker's behaviour and follows the
 * products store for the credit with launcher.productId. A change of amount or account refetches
 * the commission, and a change of account also turns the pre-count off. A successful pre-count is
 * required before the send button can turn on. updateButtonStatus is not called from inside this
 * class, so the button changes only when the screen calls it.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.entity.CreditEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.product.actions.credit.CreditRepayAccountDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.CreditUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

/**
 * Partial early repayment of the credit launcher.productId from an account the client picks.
 * The pre-count switch asks the bank for the new monthly payment without committing
 * (MAKEEARLYREPAYMENTEX with commit=0); the send button commits it (commit=1).
 */
class EarlyRepaymentViewModel(
    private val launcher: EarlyRepaymentLauncher,
    private val creditUseCase: CreditUseCase = Any().injector.creditUseCase,
    accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase()
) : StrongViewModel() {

    /**
     * True while a pre-count or the commit runs; the commission fetch leaves it alone.
     */
    val progress = MutableLiveData<Boolean>()
    val product = MutableLiveData<CreditEntity>()
    val accountBehavior = MutableLiveData<AccountsPickerBehavior>()
    val switchPreCount = MutableLiveData<Boolean>()
    /**
     * True once a pre-count answer has arrived, and false when the switch goes off or the
     * pre-count fails.
     */
    val descriptionPreCount = MutableLiveData<Boolean>()
    val earlyPaymentFlag = MutableLiveData<Boolean>()
    val buttonStatus = MutableLiveData<Boolean>()
    /**
     * Holds the commission text, or empty when the amount isn't positive, the toggle is off or the
     * request fails.
     */
    val commission = MutableLiveData<String>()

    /**
     * Why the send button is off, or null; read by the screen when buttonStatus emits.
     */
    var errorText: String? = null
        private set

    /** The bank's answer to the last pre-count, shown in the pre-count description. */
    val preCountText = MutableLiveData<String>()

    /**
     * Null when the launcher brings no amount.
     */
    private var amount: Double? = launcher.amount?.value?.toDouble()
    /**
     * Null until the picker reports an account; the pre-count, the button and the commit all need
     * it.
     */
    private var accountDb: AccountItemDvo? = null

    init {
        accountBehavior.value = TransferDefaultDbAccountsBehavior(transferFilter = CreditRepayAccountDbFilter())
        // Each store update is searched for the credit with launcher.productId. filterOutOptional
        // drops the updates without it, so product keeps its last found value.
        accountsUseCase.observe()
            .scheduleOnDb()
            .filterOutOptional()
            .map { it.creditEntities.firstOrNull { credit -> credit.id == launcher.productId }.optional() }
            .filterOutOptional()
            .bindSubscribe(onNext = { product.value = it })
    }

    /**
     * A new amount leaves an earlier pre-count standing; only the commission is refetched.
     */
    fun onAmountEntered(value: Double?) {
        amount = value
        fetchCommission()
    }

    fun onAccountSelected(account: AccountItemDvo) {
        // A pre-count made from another account no longer holds.
        switchPreCount(false)
        accountDb = account
        fetchCommission()
    }

    fun checkBoxEarlyPayment(checked: Boolean) {
        earlyPaymentFlag.value = checked
    }

    fun switchPreCount(on: Boolean) {
        // Writing only on change keeps observers from receiving the same value again.
        if (switchPreCount.value != on) switchPreCount.value = on
        if (!on) {
            descriptionPreCount.value = false
            return
        }
        val sum = amount
        val account = accountDb
        // Without a positive amount and an account, the switch is pushed back off so it doesn't
        // stay on with nothing to count.
        if (sum == null || sum <= 0.0 || account == null) {
            switchPreCount.value = false
            descriptionPreCount.value = false
            return
        }
        progress.value = true
        // A failure turns both the switch and the description off and hands the error to
        // handleError.
        creditUseCase.makeEarlyRepayment(sum, launcher.productId.toString(), false, account.fullAccount)
            .scheduleOnApi()
            .doFinally { progress.value = false }
            .bindSubscribe(
                onNext = {
                    preCountText.value = it
                    descriptionPreCount.value = true
                },
                onError = {
                    switchPreCount.value = false
                    descriptionPreCount.value = false
                    handleError(it)
                }
            )
    }

    /**
     * The button is on when an amount above zero and an account are chosen, the account holds the
     * amount, the early-repayment terms are accepted and the pre-count has been shown.
     */
    fun updateButtonStatus() {
        val sum = amount
        val account = accountDb
        val balance = account?.amount?.value?.toDouble()
        // Set only when the amount exceeds the balance: 600 against 500 sets it, but 500 against
        // 500 doesn't. When no balance is known there is no error.
        errorText = if (sum != null && balance != null && sum > balance)
            Localizer.getString(R.string.payments_validation_account_balance) else null
        buttonStatus.value = sum != null && sum > 0.0 && account != null && errorText == null &&
                earlyPaymentFlag.value == true && descriptionPreCount.value == true
    }

    /**
     * Commits the repayment; the bank's answer is shown in an alert that leads back to the main
     * screen.
     */
    fun fetchFullLoanRepay() {
        // Without an amount or an account nothing is sent and progress stays off.
        val sum = amount ?: return
        val account = accountDb ?: return
        progress.value = true
        creditUseCase.makeEarlyRepayment(sum, launcher.productId.toString(), true, account.fullAccount)
            .scheduleOnApi()
            .doFinally { progress.value = false }
            .bindSubscribe(onNext = { message ->
                withActivity { activity ->
                    activity.showAlert(
                        cancelable = false,
                        message = message,
                        positiveCallback = {
                            activity.startNewActivity(MainActivity::class) {
                                putExtra("launcher", MainActivityLauncher(false))
                                // Clearing the task leaves the main screen alone in it, so back
                                // can't return to the repayment.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                        }
                    )
                }
            })
    }

    private fun fetchCommission() {
        val sum = amount
        // No request is made while the amount isn't positive or the chdpCommission toggle is off.
        if (sum == null || sum <= 0.0 || !FeatureToggle.chdpCommission.isEnable()) {
            commission.value = ""
            return
        }
        // On error the text is cleared rather than left showing an older commission.
        creditUseCase.repayCommission(launcher.productId, sum)
            .scheduleOnApi()
            .bindSubscribe(onNext = { commission.value = it }, onError = { commission.value = "" })
    }

    /**
     * Only the launcher is passed; both use cases come from the constructor defaults through
     * injector.
     */
    class Factory(private val launcher: EarlyRepaymentLauncher) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds this view model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EarlyRepaymentViewModel(launcher) as T
        }
    }
}
