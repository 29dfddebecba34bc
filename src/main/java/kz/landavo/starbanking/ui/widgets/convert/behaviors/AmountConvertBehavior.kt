/*
 * Contract a convert widget reads currencies and a rate from; the defaults emit one empty value,
 * so implementers only need observeConvertRate.
 */
package kz.landavo.starbanking.ui.widgets.convert.behaviors

import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.utils.Optional

interface AmountConvertBehavior {

    fun observeCurrencyDb(): Observable<Optional<String>> = Observable.just(Optional.empty())

    fun observeCurrencyCr(): Observable<Optional<String>> = Observable.just(Optional.empty())

    fun observeConvertRate(): Observable<Double>

    /**
     * The default answers with an empty Optional and never looks at either currency code.
     */
    fun getConvertRate(currencyDebit: String, currencyCredit: String): Single<Optional<Double>> =
            Single.just(Optional.empty())
}
