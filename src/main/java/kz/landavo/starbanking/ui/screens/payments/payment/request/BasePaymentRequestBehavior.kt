/*
 * Base for payment request behaviors: it keeps commission and cashback in BehaviorSubjects exposed
 * as Observables. It also remembers the rows last passed to onDataChanges so subclasses can read
 * them.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

abstract class BasePaymentRequestBehavior : PaymentRequestBehavior {
    /**
     * A BehaviorSubject replays its latest value, so a new subscriber at once gets a wrapped
     * CommissionAmount(null) until a subclass emits another value.
     */
    protected val commission = BehaviorSubject.createDefault(CommissionAmount(null).optional())
    protected val cashback = BehaviorSubject.createDefault(Optional.empty<Amount>())

    protected var lastRows: List<RequestInvoiceRowResult>? = null

    override fun observeCommission(): Observable<Optional<CommissionAmount>> = commission

    override fun observeCashback(): Observable<Optional<Amount>> = cashback

    /**
     * fromAction is deferred, so lastRows changes only when the returned Completable is
     * subscribed.
     */
    override fun onDataChanges(dvo: PaymentInvoiceRowDvo, rowValues: List<RequestInvoiceRowResult>): Completable = Completable.fromAction {
        lastRows = rowValues
    }
}
