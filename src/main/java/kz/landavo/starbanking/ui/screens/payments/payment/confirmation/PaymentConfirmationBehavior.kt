/*
 * Contract for the logic behind a payment confirmation screen. Content arrives as streams (rows,
 * title, validation, commission, cashback). User events such as pay, row actions, amount entry,
 * account selection and cancel each return a Single VmAction for the view to run, and doPayment
 * emits the payment result. Default members give no cashback, a no-op data change, an editable
 * amount, no account picker and no online check.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.check.NoOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

interface PaymentConfirmationBehavior {
    fun onPayClicked(result: Map<String, String>): Single<VmAction>
    fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>>
    fun observeTitle(): Observable<String>
    fun observeMakePayValidation(): Observable<PaymentValidationDvo>
    fun observeCommission(): Observable<Optional<CommissionAmount>>
    /**
     * By default emits one empty Optional, meaning no cashback.
     */
    fun observeCashback(): Observable<Optional<Amount>> = Optional.empty<Amount>().toObservable()

    fun onRowActionClicked(
        dvo: PaymentInvoiceRowDvo,
        action: PaymentInvoiceRowDvo.Action
    ): Single<VmAction>

    /**
     * Calls when changing data
     */
    fun onDataChanges(dvo: PaymentInvoiceRowDvo): Completable {
        return Completable.complete()
    }

    /**
     * Default returns an action that does nothing.
     */
    fun onAmountEntered(amount: Double): Single<VmAction> = VmAction { }.toSingle()
    fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction>
    fun onCancelPayment(): Single<VmAction>

    fun doPayment(): Observable<PaymentResultDvo>
    val serviceId: String
    val continueBtnText: String
    /**
     * Read through Localizer on each access, so it follows the current language.
     */
    val actionTitle: String get() = Localizer.getString(R.string.payments_pay)
    fun onActionClicked(id: String): Single<VmAction>

    fun isAmountEditable(): Boolean = true
    val accountPicker: AccountsPickerBehavior? get() = null
    /**
     * The default getter builds a new NoOnlineCheck on every read, so nothing set on one instance
     * is seen through a later read.
     */
    val onlineCheck: OnlineCheck get() = NoOnlineCheck(serviceId)

    /**
     * Null by default; implementations may supply an amount for the account picker.
     */
    val amountForPicker: Double? get() = null
}
