/*
 * Base for transfer screens that keeps the chosen sender (debit) and receiver (credit) accounts,
 * the entered amount and the last commission, and publishes them to the view layer through
 * BehaviorSubjects, so each new subscriber gets the current value at once. The setters
 * setAccountDb, setAccountCr and onAmountEntered store their input, pass currencies to the amount
 * converter when it implements InputCurrency, and then call doValidation. doValidation publishes
 * the subclass's isValid() result. getCommission asks the use case for a fee on the API thread and
 * publishes progress, success or failure. doTransfer waits for the first present transfer session
 * and hands it a result launcher.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

import android.content.Context
import androidx.annotation.StringDef
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.request.AccountCrViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.ViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TransferAction
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferByPhoneDvo
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.convert.behaviors.InputCurrency
import kz.landavo.starbanking.ui.widgets.convert.behaviors.TransferAmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.ThreadExecutors
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Defaults for the debit behavior, executors, context and use case come from the injector, so
 * subclasses usually pass only the starting amount and the receiver behavior. lastAmount starts as
 * that amount.
 */
abstract class BaseTransferBehavior(
        amount: Double,
        private val accountCrBehavior: AccountsCrBehavior,
        private val accountDbBehavior: AccountsPickerBehavior = TransferDefaultDbAccountsBehavior(),
        protected val threadExecutors: ThreadExecutors = Any().injector.provideThreadExecutors(),
        val context: Context = Any().injector.context(),
        protected val makeTransferUseCase: MakeTransferUseCase = Any().injector.makeTransferUseCase,
        protected var lastAmount: Double = amount,
        protected var lastCommission: Amount = Amount(0.0),
        protected var accountCr: AccountCr? = null,
        protected var accountDb: AccountsPickerAdapterItem? = null,
        protected var senderCurrency: String = "KZT",
        override val topViewFactory: ViewFactory? = null,
        override val bottomViewFactory: AccountCrViewFactory? = AccountCrViewFactory()) : TransferBehavior {

    protected var actionSubject: BehaviorSubject<Optional<TransferAction>> = BehaviorSubject.createDefault(Optional.empty<TransferAction>())
    protected val commission = BehaviorSubject.createDefault<Optional<CommissionAmount>>(CommissionAmount(null).optional())
    /**
     * A starting amount of 0.0 is treated as nothing entered and emits empty. 5000.0 emits
     * Amount(5000.0).
     */
    protected var amountSubject: BehaviorSubject<Optional<Amount>> = BehaviorSubject.createDefault(if (lastAmount == 0.0) Optional.empty<Amount>() else Amount(lastAmount).optional())
    protected var formValidationSubject: BehaviorSubject<TransferFormValidation> = BehaviorSubject.createDefault(TransferFormValidation(false))
    protected var accountCrBehaviorSubject: BehaviorSubject<AccountsCrBehavior> = BehaviorSubject.createDefault(accountCrBehavior)
    protected var accountDbBehaviorSubject: BehaviorSubject<AccountsPickerBehavior> = BehaviorSubject.createDefault(accountDbBehavior)

    /**
     * The converter is built lazily, so an override of createAmountConvertBehavior runs on first
     * use rather than during base construction, when subclass fields are not yet set.
     */
    protected val amountConvertBehavior: AmountConvertBehavior by lazy {
        createAmountConvertBehavior()
    }

    /**
     * Set only by onNewRate. Nothing in this class reads it.
     */
    protected var lastRate: Double? = null

    open fun createAmountConvertBehavior(): AmountConvertBehavior = TransferAmountConvertBehavior()

    override fun doSetRegular(): Single<VmAction> {
        return super.doSetRegular()
    }

    override fun observeAccountDbBehavior(): Observable<AccountsPickerBehavior> {
        return accountDbBehaviorSubject
    }

    override fun observeAccountCrBehavior(): Observable<AccountsCrBehavior> {
        return accountCrBehaviorSubject
    }

    override fun getAmountBehavior(): Single<Optional<AmountConvertBehavior>> {
        return Single.just(amountConvertBehavior.optional())
    }

    override fun getAmountEnabled(): Single<Boolean> {
        return super.getAmountEnabled()
    }

    override fun observeAmount(): Observable<Optional<Amount>> {
        return amountSubject
    }

    override fun observeAction(): Observable<Optional<TransferAction>> {
        return actionSubject
    }

    override fun observeCommission(): Observable<Optional<CommissionAmount>> {
        return commission
    }

    /**
     * Only an AccountItemDvo with a non-null amount changes the converter's debit currency. Any
     * other item is stored without touching the currency.
     */
    override fun setAccountDb(accountDb: AccountsPickerAdapterItem?): Single<VmAction> {
        this.accountDb = accountDb

        (amountConvertBehavior as? InputCurrency)?.run {
            (accountDb as? AccountItemDvo)?.amount?.let { setCurrencyDb(it.currency) }
        }

        return doValidation()
    }

    override fun setAccountCr(accountCr: AccountCr?): Single<VmAction> {
        this.accountCr = accountCr

        // When the receiver is cleared, the last entered amount is re-emitted in senderCurrency,
        // which defaults to "KZT".
        if (accountCr == null) {
            amountSubject.onNext(Amount(lastAmount, senderCurrency).optional())
        }

        (amountConvertBehavior as? InputCurrency)?.run {
            // Both receiver kinds that carry an amount set the credit currency. Other AccountCr
            // types leave it unchanged.
            when (accountCr) {
                is AccountItemDvo -> accountCr.amount?.let { setCurrencyCr(it.currency) }
                is TransferByPhoneDvo -> accountCr.amount?.let { setCurrencyCr(it.currency) }
                else -> {}
            }
        }

        return doValidation()
    }

    /**
     * Only the stored value changes. amountSubject does not re-emit here, and only validation is
     * refreshed.
     */
    override fun onAmountEntered(amount: Double): Single<VmAction> {
        lastAmount = amount

        return doValidation()
    }

    override fun observeValidation(): Observable<TransferFormValidation> {
        return formValidationSubject
    }

    override fun getContinueBtnText(): String {
        return super.getContinueBtnText()
    }

    /**
     * The confirmation popup runs onConfirmed only when the user confirms. The caller decides what
     * that callback does, for example calling doTransfer.
     */
    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        return VmAction {
            TransferConfirmPopup.start(it) { onConfirmed.invoke() }
        }.toSingle()
    }

    /**
     * Empty session values are skipped. firstOrError fails the Single if the session stream
     * completes before any session is present.
     */
    override fun doTransfer(): Single<VmAction> {
        return makeTransferUseCase.observeTransferSession()
                .filterOutOptional()
                .firstOrError()
                .flatMap { it.onTransferClicked(TransferResultLauncher()) }
    }

    /**
     * Every call emits a fresh validation state and returns an empty action. Subclasses override
     * it to add steps such as a commission request.
     */
    protected open fun doValidation(): Single<VmAction> {
        formValidationSubject.onNext(TransferFormValidation(isValid()))
        return VmAction {}.toSingle()
    }

    override fun onNewRate(rate: Double?) {
        lastRate = rate
    }

    /**
     * Decides whether the form can continue. The same check also gates commission requests and
     * their results.
     */
    abstract fun isValid(): Boolean

    /**
     * If the form is invalid, the commission is reset to an empty state and no request is sent.
     * Otherwise it is marked in progress before the request starts, so the UI can show loading.
     */
    protected open fun getCommission(accountType: String, direction: String, accountDb: Int, accountCr: Int = 0) {

        if (!isValid()) {
            commission.setNext(CommissionAmount(null).optional())
            return
        }
        commission.setNext(CommissionAmount.inProgress().optional())
        makeTransferUseCase.getCommission(accountType, direction, accountDb, accountCr, lastAmount)
                .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
                .observeOn(threadExecutors.uiThreadExecutor.scheduler)
                .doOnSuccess {
                    // The form may have changed while the request was running. A result that
                    // arrives when the form is no longer valid is dropped and not published.
                    if (isValid()) {
                        lastCommission = it
                        commission.setNext(CommissionAmount.inSuccess(lastCommission).optional())
                    }
                }
                .doOnError { commission.setNext(CommissionAmount.inFailed().optional()) }
                .subscribe()
    }


    /**
     * Shows an informational popup with the localized attention title and the insufficient-funds
     * message.
     */
    protected fun showFundsNotEnoughPopup(activity: StrongActivity) {
        DefaultPopup.showInformationPopup(activity,
                Localizer.getString(R.string.shared_attention),
                Localizer.getString(R.string.transfers_funds_not_enough),
                0)
    }


    /**
     * Restricts annotated String parameters and fields to ACCOUNT or PHONE. Runtime retention
     * keeps the annotation visible through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(TransferType.ACCOUNT, TransferType.PHONE)
    annotation class TransferType {
        companion object {
            const val ACCOUNT = "ACCOUNT"
            const val PHONE = "PHONE"
        }
    }
}
