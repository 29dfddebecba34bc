/*
 * Defines the contract a payment request screen calls for its title, rows, validation, commission,
 * cashback, tabs and invoice submission, and it must be Parcelable so an implementation can be
 * stored in a bundle. Most members have no-op or empty defaults. Only observeTitle,
 * selectAccounts, observeRows and requestInvoice must be implemented.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import android.content.Intent
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle

interface PaymentRequestBehavior : Parcelable {

    fun observeTitle(): Observable<String>

    fun selectAccounts(accountItemDvo: AccountItemDvo?): Completable

    fun onDataChanges(dvo: PaymentInvoiceRowDvo, rowValues: List<RequestInvoiceRowResult>): Completable
        = Completable.complete()

    fun onPrepare(): Completable = Completable.complete()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun onTabClicked(tab: RequestInvoiceTabDvo): Completable
        = Completable.complete()

    fun onAmountEntered(amount: BigDecimal): Completable
        = Completable.complete()

    /**
     * The default Observable.empty() completes without emitting, so a subscriber gets no validity
     * value unless an implementation overrides this.
     */
    fun observeValidation(): Observable<Boolean> = Observable.empty()

    fun observeRows(): Observable<List<PaymentInvoiceRowDvo>>

    /**
     * The default wraps an empty Optional, meaning no commission is shown.
     */
    fun observeCommission(): Observable<Optional<CommissionAmount>>
        = Optional.empty<CommissionAmount>().toObservable()

    fun observeCashback(): Observable<Optional<Amount>>
            = Optional.empty<Amount>().toObservable()

    fun requestInvoice(
        rows: List<RequestInvoiceRowResult>,
        selectedAccount: Optional<AccountItemDvo>,
        amount: Amount
    ): Single<VmAction>

    /**
     * This getter builds a new Single on each access, so each subscription gets its own empty
     * Optional unless overridden.
     */
    val amount: Single<Optional<Amount>> get() = Single.just(Optional.empty())

    fun onActionClicked(row: PaymentInvoiceRowDvo, rowAction: PaymentInvoiceRowDvo.Action): Single<Optional<VmAction>>
        = Single.just(Optional.empty())

    val tabs: Single<List<RequestInvoiceTabDvo>> get() = emptyList<RequestInvoiceTabDvo>().toSingle()

    /**
     * The getter creates a fresh Settings on each access: separate cards off, empty button text
     * and no button action.
     */
    val settings: Settings
        get() = Settings()

    /**
     * A plain class rather than a data class, so two instances with equal values are not equal.
     */
    class Settings ( val asSeparateCards: Boolean = false,
                       val actionButtonText: CharSequence = "",
                       val actionButtonTextAction: PaymentInvoiceRowDvo.Action? = null)
}
