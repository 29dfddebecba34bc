/*
 * Drives the payment confirmation screen. On creation it reads the payment session for the
 * launcher's service id once and keeps it as the behavior. It then copies that behavior's fixed
 * fields into LiveData and subscribes to its title, commission, rows, validation and cashback
 * streams. User events such as pay, amount, account, row actions and data edits are passed to that
 * behavior. Each handler does nothing while the behavior is null, that is, before the session
 * arrives or when it is empty.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.Optional

class PaymentConfirmationViewModel(
    val launcher: PaymentConfirmationLauncher,
    val makePaymentUseCase: MakePaymentUseCase
) : StrongViewModel() {

    /**
     * Stays null until the session stream yields a present value, so every handler below reaches
     * the behavior through a safe call.
     */
    private var behavior: PaymentConfirmationBehavior? = null

    /**
     * Starts true so a loader shows; only the rows stream turns it off, not the title, commission
     * or validation streams.
     */
    val progress = MutableLiveData(true)
    val actionTitle = MutableLiveData<String>()
    val rows = MutableLiveData<List<PaymentConfirmationItemDvo>>()
    val showAccountPicker = MutableLiveData<AccountsPickerBehavior>()
    val showAmountPicker = MutableLiveData<Double?>()
    val title = MutableLiveData<String?>()
    val commission = MutableLiveData<CommissionAmount>()
    /**
     * Starts as not valid, so onPayClicked returns early until observeMakePayValidation emits a
     * valid result.
     */
    val validation = MutableLiveData(PaymentValidationDvo(false, false))
    val regularBehavior = MutableLiveData<RegularTransferBehavior>()
    val continueBtnText = MutableLiveData<String>()
    val cashback = MutableLiveData<Optional<Amount>>()
    /**
     * Null until a session arrives, then true or false, because comparing with true turns a null
     * result into false.
     */
    val isAmountEditable = MutableLiveData<Boolean?>()

    init {
        // The first emission takes the first session, or an empty Optional if the stream ends
        // without one; an empty session leaves every field unset and progress stays true.
        progress.value = true

        // Takes the current payment session once and subscribes to its streams
        makePaymentUseCase
            .observePaymentSession(launcher.serviceId)
            .first(Optional.empty())
            .scheduleOnDb()
            .doOnSuccess { session ->
                if (session.isNotPresent()) return@doOnSuccess

                behavior = session.get()
                // Only regular-transfer sessions publish regularBehavior; observers of it get
                // nothing for other payment kinds.
                if (behavior is RegularTransferBehavior) {
                    regularBehavior.value = behavior as RegularTransferBehavior
                }

                actionTitle.value = behavior?.actionTitle
                showAccountPicker.value = behavior?.accountPicker
                showAmountPicker.value = behavior?.amountForPicker
                continueBtnText.value = behavior?.continueBtnText
                isAmountEditable.safeValue = behavior?.isAmountEditable() == true

                // The behavior was assigned from a present session just above, so the non-null
                // assertion holds inside this callback.
                behavior!!
                    .observeTitle()
                    .scheduleOnDb()
                    .doOnNext {
                        title.value = it
                    }
                    .bindSubscribe(bindName = "observeTitle")

                behavior!!
                    .observeCommission()
                    .scheduleOnDb()
                    .doOnNext {
                        commission.value = it.getIfNull()
                    }
                    .bindSubscribe(bindName = "observeCommission")

                behavior!!
                    .observeConfirmationRows()
                    .scheduleOnDb()
                    .doOnNext {
                        // Cleared on every rows emission, so later row updates keep the loader
                        // hidden.
                        progress.value = false
                        rows.value = it
                    }
                    .bindSubscribe(bindName = "observeConfirmationRows")

                behavior!!
                    .observeMakePayValidation()
                    .scheduleOnDb()
                    .doOnNext {
                        validation.value = it
                    }
                    .bindSubscribe(bindName = "observeMakePayValidation")

                behavior!!
                    .observeCashback()
                    .scheduleOnDb()
                    .doOnNext {
                        cashback.value = it
                    }
                    .bindSubscribe(bindName = "observeCashback")
            }
            .bindSubscribe()
    }

    fun onPayClicked(result: List<RequestInvoiceRowResult>) {
        // Only an explicit false blocks the payment; a null validation value would let the call
        // through.
        if (validation.value?.isValid == false) return

        // Invoice rows become an id-to-value map. With duplicate ids the last row wins, so rows
        // (a,1) and (a,2) give {a=2}.
        behavior
            ?.onPayClicked(result.map { it.id to it.value }.toMap())
            ?.doOnSuccess {
                invokeAction(it)
            }
            ?.bindSubscribe(bindName = "onPayClicked")
    }

    fun onAmountChanged(it: Double) {
        // The entered amount goes to the behavior on the api scheduler; nothing happens before a
        // session is loaded.
        behavior
            ?.onAmountEntered(it)
            ?.scheduleOnApi()
            ?.invoiceAction()
            ?.bindSubscribe(bindName = "onAmountChanged")
    }

    fun onChanceAccount(it: AccountItemDvo) {
        // The chosen account goes to the behavior in the same way as an amount change, with the
        // same chained call after it.
        behavior
            ?.selectAccounts(it)
            ?.scheduleOnApi()
            ?.invoiceAction()
            ?.bindSubscribe(bindName = "onChanceAccount")
    }

    fun onActionClicked(dvo: PaymentInvoiceRowDvo, action: PaymentInvoiceRowDvo.Action) {
        // The completion result is only subscribed to; the view model updates no LiveData here and
        // relies on the behavior's streams.
        behavior
            ?.onRowActionClicked(dvo, action)
            ?.scheduleOnApi()
            ?.bindSubscribe(bindName = "onRowActionClicked")
    }

    fun onDataChanges(dvo: PaymentInvoiceRowDvo) {
        // This subscription has no bind name, unlike the other handlers.
        behavior
            ?.onDataChanges(dvo)
            ?.scheduleOnApi()
            ?.bindSubscribe()
    }
}
