/*
 * Drives a replenish form that moves money from a chosen source account into an investment trade
 * account. Validation reads the picked accounts and lastAmount and publishes
 * TransferFormValidation results to formValidationSubject. Each doValidation pass requests a
 * commission, whose state (empty, in progress, success or failed) is pushed into commission. A
 * click on the action goes ahead only when the form is valid and no commission is in progress; it
 * then creates a confirmation session and routes to the payment confirmation screen with the
 * returned service id. Parcelling stores only a marker int, so a restored instance is built fresh
 * with no form state.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.math.BigDecimal

import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.injector.getInjector as getAppInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.BaseTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferFormValidation
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.navigation.Router

class InvestAccountReplanishBehavior() : BaseTransferBehavior(0.0, InvestsCrPicker(), PaymentsAccountsBehavior()) {

    /** Disposable for currently subscribed commission count use case */
    private var commissionDisposable: Disposable? = null

    /**
     * Resolved from the injector on every access instead of being held in a field.
     */
    private val makePaymentUseCase: MakePaymentUseCase
        get() = getInjector().makePaymentUseCase

    private val router: Router
        get() = getAppInjector().router

    /**
     * Validates without showing field errors, but still publishes the final validity flag.
     */
    override fun isValid() =
        isValid(false)

    override fun observeTitle(): Observable<String> =
        Localizer.getString(R.string.shared_replenish)
            .toObservable()

    /**
     * @see BaseTransferBehavior.onActionClicked
     */
    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        val sender = accountDb as? AccountItemDvo
        val receiver = accountCr as? AccountItemDvo
        // Falls back to the KZT short name when there is no sender or the sender has no amount.
        val transferAmount = Amount(lastAmount, sender?.amount?.currency ?: Currency.KZT.shortName)
        val formCommission = commission.value?.ifNull
        // A pending commission blocks submission; a missing commission state does not.
        return if (isValid(true) && formCommission?.state != CommissionAmount.IN_PROGRESS) {
            makePaymentUseCase.createConfirmationSession(InvestTradeAccountInConfirmation(
                tradeAccountId = receiver?.id.orEmpty(),
                tradeAccountAsehr = receiver?.fullAccount.orEmpty(),
                tradeAccountInbnf = receiver?.additionalData.orEmpty(),
                tradeAccountCurrency = receiver?.amount?.currency?.let(Currency::valueOf) ?: Currency.KZT,
                srcAccountId = sender?.id.orEmpty(),
                srcAccountName = sender?.name.orEmpty(),
                amount = transferAmount,
                commission = formCommission?.amount
            ))
                .doOnSuccess {
                    // Navigation happens here as a side effect, so the mapped VmAction that
                    // follows has an empty body.
                    router.navigateTo(Screens.Payments.confirmation(PaymentConfirmationLauncher(it.serviceId)))
                }
                .map {
                    VmAction {}
                }
        } else VmAction {}.toSingle()
    }

    /**
     * @see BaseTransferBehavior.doValidation
     */
    override fun doValidation(): Single<VmAction> =
        VmAction {}
            .toSingle()
            .doOnSuccess {
                // Validation itself emits an empty action; its real effect is to refresh the
                // commission for the current form.
                updateCommission()
            }

    /**
     * Requests the commission for the current form and publishes its state
     */
    fun updateCommission() {
        // An invalid form clears the commission to an empty value and makes no network call.
        if (!isValid()) {
            setNext(commission, CommissionAmount(null).optional())
            return
        }

        val sender = accountDb as? AccountItemDvo
        val transferAmount = Amount(lastAmount, sender?.amount?.currency ?: Currency.KZT.shortName)


        // Published before the request starts so that onActionClicked refuses to submit until the
        // request settles.
        setNext(commission, CommissionAmount.inProgress().optional())
        // Dropping the previous subscription discards a stale response, so an older amount cannot
        // overwrite the commission for a newer one.
        commissionDisposable?.dispose()
        // A sender id that does not parse as a Long is sent as 0.
        commissionDisposable = makePaymentUseCase.getCommission("BCC_INVEST", transferAmount, sender?.id?.toLongOrNull() ?: 0)
            .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
            .observeOn(threadExecutors.uiThreadExecutor.scheduler)
            .doOnSuccess {
                // The form may have changed while the request was running; if it is no longer
                // valid, the result is discarded.
                if (isValid()) {
                    lastCommission = it.commission
                    setNext(commission, CommissionAmount.inSuccess(lastCommission).optional())
                }
            }
            .doOnError {
                // Failure is shown as a failed commission state; the empty error consumer in
                // subscribe keeps the error from going any further.
                setNext(commission, CommissionAmount.inFailed().optional())
            }
            .subscribe({},{})
    }

    /**
     * Additional logic of form validation
     */
    fun isValid(showErrors: Boolean): Boolean {
        val sender = accountDb as? AccountItemDvo
        val receiver = accountCr as? AccountItemDvo
        val transferAmount = Amount(lastAmount, sender?.amount?.currency ?: Currency.KZT.shortName)
        // A failed check clears result but does not return, so with showErrors every failing check
        // emits its own TransferFormValidation carrying one error field.
        var result = true
        //sender
        if (sender == null) {
            result = false
            if (showErrors) setNext(formValidationSubject, TransferFormValidation(valid = result, accountSrcError = Localizer.getString(R.string.shared_select_account)))
        }
        //receiver
        if (receiver == null) {
            result = false
            if (showErrors) setNext(formValidationSubject, TransferFormValidation(valid = result, accountDstError = Localizer.getString(R.string.shared_select_account)))
        }
        //amount validation
        if (transferAmount.value == BigDecimal.ZERO) {
            result = false
            if (showErrors) setNext(formValidationSubject, TransferFormValidation(valid = result, amountError = Localizer.getString(R.string.payments_validation_empty_amount)))
        }
        //check insufficient fund
        if ((sender?.amount?.value ?: BigDecimal.ZERO).compareTo(transferAmount.value) < 0) {
            result = false
            if (showErrors) setNext(formValidationSubject, TransferFormValidation(valid = result, accountSrcError = Localizer.getString(R.string.shared_insufficient_fund)))
        }
        // Always emitted last, carrying only the overall flag, after any per-field error
        // emissions.
        setNext(formValidationSubject, TransferFormValidation(valid = result))
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a single marker int and no form data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvestAccountReplanishBehavior> {
            override fun createFromParcel(parcel: Parcel): InvestAccountReplanishBehavior {
                // Reads and discards the marker so the parcel position matches what writeToParcel
                // wrote.
                parcel.readInt()
                return InvestAccountReplanishBehavior()
            }

            override fun newArray(size: Int) = arrayOfNulls<InvestAccountReplanishBehavior?>(size)
        }
    }
}
