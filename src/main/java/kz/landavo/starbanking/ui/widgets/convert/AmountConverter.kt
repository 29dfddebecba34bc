/*
 * Defines conversion between a debit and a credit currency using a mutable rate that callers
 * assign.
 */
package kz.landavo.starbanking.ui.widgets.convert

import java.math.BigDecimal

interface AmountConverter {
    var rate: BigDecimal

    fun convertAmount(amount: BigDecimal, currencyDb: String, currencyCr: String): BigDecimal
}
