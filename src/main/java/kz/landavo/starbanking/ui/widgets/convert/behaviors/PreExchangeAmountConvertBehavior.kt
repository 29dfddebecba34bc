/*
 * Holds fixed debit and credit currencies with a starting rate, and setRate lets callers push a
 * new rate later.
 */
package kz.landavo.starbanking.ui.widgets.convert.behaviors

import kz.landavo.starbanking.utils.optional

class PreExchangeAmountConvertBehavior(
        val rate: Double,
        private val currencyDb: String,
        private val currencyCr: String
) : BaseAmountConvertBehavior(), FixRate {

    /**
     * The base subjects already exist here, so these values replace their empty defaults.
     */
    init {
        currencyDbSubject.onNext(currencyDb.optional())
        currencyCrSubject.onNext(currencyCr.optional())
        rateSubject.onNext(rate)
    }

    override fun setRate(rate: Double) {
        rateSubject.onNext(rate)
    }
}
