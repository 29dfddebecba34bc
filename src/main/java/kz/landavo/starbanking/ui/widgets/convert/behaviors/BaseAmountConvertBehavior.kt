/*
 * Backs the observe methods with behavior subjects, so each new subscriber first gets the latest
 * currency or rate. Subclasses publish changes by calling onNext on these protected subjects.
 */
package kz.landavo.starbanking.ui.widgets.convert.behaviors

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.utils.Optional

abstract class BaseAmountConvertBehavior : AmountConvertBehavior {

    protected val currencyDbSubject = BehaviorSubject.createDefault(Optional.empty<String>())
    protected val currencyCrSubject = BehaviorSubject.createDefault(Optional.empty<String>())
    /**
     * Observers see 0.0 until a subclass pushes a real rate.
     */
    protected val rateSubject = BehaviorSubject.createDefault(0.0)

    override fun observeCurrencyDb(): Observable<Optional<String>> = currencyDbSubject

    override fun observeCurrencyCr(): Observable<Optional<String>> = currencyCrSubject

    override fun observeConvertRate(): Observable<Double> = rateSubject
}
