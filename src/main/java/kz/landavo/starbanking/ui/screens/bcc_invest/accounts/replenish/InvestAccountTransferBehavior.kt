/*
 * Runs the form for moving money out of an investment trade account to another account. Checks are
 * deferred until the action is tapped: the chosen source, destination and amount are checked at
 * that point. If they pass, it opens a payment confirmation session and routes to the confirmation
 * screen. The router and payment use case are looked up from injectors on every access rather than
 * held in fields. Field errors go out through the inherited form-validation subject. The returned
 * VmAction does nothing in either case, so the user sees either the error display or the
 * navigation.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.BaseTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferFormValidation
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.navigation.Router

class InvestAccountTransferBehavior() :
    BaseTransferBehavior(
        0.0,
        TransferOwnAccountsCrBehavior(),
        InvestsDbPicker(),
    ) {

    private val router: Router
        get() = injector.router
    private val makePaymentUseCase: MakePaymentUseCase
        get() = componentInjector.makePaymentUseCase

    /**
     * Always true; the real checks run only in onActionClicked, once the user taps the action.
     */
    override fun isValid(): Boolean = true

    override fun observeTitle(): Observable<String> =
        Localizer.getString(R.string.products_invests_form_transfer_title)
            .toObservable()

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        // Soft casts mean a picked item of another type counts as no selection and fails the
        // checks below.
        val accountDb = accountDb as? AccountItemDvo
        val accountCr = accountCr as? AccountItemDvo
        // The amount takes the source account's currency, or KZT's short name when no source is
        // chosen.
        val amount = Amount(
            amount = lastAmount,
            currency = accountDb?.amount?.currency
                ?: Currency.KZT.shortName,
        )
        // Every check runs even after one fails, so a single tap can emit several
        // TransferFormValidation values, each carrying one field error.
        var isValid = true
        if (accountDb == null) {
            formValidationSubject.setNext(TransferFormValidation(false, accountSrcError = Localizer.getString(R.string.shared_select_account)))
            isValid = false
        }
        if (accountCr == null) {
            formValidationSubject.setNext(TransferFormValidation(false, accountDstError = Localizer.getString(R.string.shared_select_account)))
            isValid = false
        }
        if (amount.value == BigDecimal.ZERO) {
            formValidationSubject.setNext(TransferFormValidation(false, amountError = Localizer.getString(R.string.payments_validation_empty_amount)))
            isValid = false
        }
        // A missing source counts as a zero balance. Example: a balance of 100 and an amount of
        // 150 give the insufficient-funds error on the source field.
        if ((accountDb?.amount?.value ?: BigDecimal.ZERO) < amount.value) {
            formValidationSubject.setNext(TransferFormValidation(false, accountSrcError = Localizer.getString(R.string.shared_insufficient_fund)))
            isValid = false
        }

        // On any failure a no-op action is returned and no confirmation session is created.
        if (!isValid) return VmAction {}.toSingle()

        // Both accounts are non-null here, because of the early return, so the empty-string
        // fallbacks do not apply. Currency.valueOf throws if the account's currency string is not
        // a Currency constant name.
        return makePaymentUseCase.createConfirmationSession(
            InvestTradeAccountOutConfirmation(
                tradeAccountId = accountDb?.fullAccount ?: "",
                tradeAccountCurrency = accountDb?.amount?.currency?.let { Currency.valueOf(it) } ?: Currency.KZT,
                dstAccountId = accountCr?.id ?: "",
                dstAccountName = accountCr?.name ?: "",
                amount = amount,
            )
        ).doOnSuccess {
            // Navigation happens only after the session is created, and the session's serviceId is
            // passed to the confirmation screen.
            router.navigateTo(Screens.Payments.confirmation(PaymentConfirmationLauncher(it.serviceId)))
        }.map { VmAction {} }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker int is written; the selected accounts and amount are not saved, so a
        // restored instance starts with nothing chosen.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvestAccountTransferBehavior> =
            object : Parcelable.Creator<InvestAccountTransferBehavior> {
                override fun createFromParcel(parcel: Parcel): InvestAccountTransferBehavior {
                    // The marker is read to keep the parcel position in step with writeToParcel,
                    // and its value is discarded.
                    parcel.readInt()
                    return InvestAccountTransferBehavior()
                }

                override fun newArray(size: Int): Array<InvestAccountTransferBehavior?> =
                    arrayOfNulls(size)
            }
    }
}
