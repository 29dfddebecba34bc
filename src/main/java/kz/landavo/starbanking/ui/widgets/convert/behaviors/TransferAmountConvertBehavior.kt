/*
 * The user picks debit and credit currencies through the setters, and each choice goes to
 * observers through the base subjects. A rate is fetched from the rates use case only when
 * getConvertRate is called. That result is not pushed into rateSubject here.
 */
package kz.landavo.starbanking.ui.widgets.convert.behaviors

import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.usecase.rates.RatesUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class TransferAmountConvertBehavior : BaseAmountConvertBehavior(), InputCurrency {

    /**
     * The custom getter asks the injector on every access.
     */
    private val ratesUseCase: RatesUseCase get() = Any().injector.provideRatesUseCase()

    override fun getConvertRate(currencyDebit: String, currencyCredit: String): Single<Optional<Double>> {
        // Errors from the use case pass through map to the caller.
        return ratesUseCase.getExchangeRate(currencyDebit, currencyCredit)
                .map { it.rate.optional() }
    }

    override fun setCurrencyDb(newCurrency: String) {
        currencyDbSubject.onNext(newCurrency.optional())
    }

    override fun setCurrencyCr(newCurrency: String) {
        currencyCrSubject.onNext(newCurrency.optional())
    }
}
