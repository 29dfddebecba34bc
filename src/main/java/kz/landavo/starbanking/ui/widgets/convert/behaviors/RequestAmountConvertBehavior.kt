/*
 * Publishes fixed currencies and rate once at construction and offers no setters for them.
 */
package kz.landavo.starbanking.ui.widgets.convert.behaviors

import kz.landavo.starbanking.utils.optional

/**
 * Being a data class, equality and copy use only these three properties, not the subjects.
 */
data class RequestAmountConvertBehavior(
        val rate: Double,
        val currencyDb: String,
        val currencyCr: String
) : BaseAmountConvertBehavior() {

    init {
        currencyDbSubject.onNext(currencyDb.optional())
        currencyCrSubject.onNext(currencyCr.optional())
        rateSubject.onNext(rate)
    }
}
