/*
 * Converts an amount with one stored rate. For the listed currency pairs it divides by the rate,
 * and for every other pair it multiplies.
 */
package kz.landavo.starbanking.ui.widgets.convert

import java.math.BigDecimal
import java.math.RoundingMode

class ExchangeAmountConverter : AmountConverter {

    override var rate = BigDecimal.ZERO

    override fun convertAmount(amount: BigDecimal, currencyDb: String, currencyCr: String): BigDecimal {
        // For these pairs the amount is divided by the rate, otherwise multiplied
        return if (currencyDb == "KZT" && currencyCr != "KZT"
            || currencyDb == "RUB" && currencyCr == "USD"
            || currencyDb == "RUB" && currencyCr == "EUR"
            || currencyDb == "RUB" && currencyCr == "GBP"
            || currencyDb == "USD" && currencyCr == "GBP"
            || currencyDb == "USD" && currencyCr == "EUR") {
            // Keeps scale 10 and rounds down, so 100 at rate 3 gives 33.3333333333; a zero rate
            // throws, and AmountConvertViewModel checks for that first.
            amount.divide(rate, 10, RoundingMode.DOWN)
        } else {
            amount.multiply(rate)
        }
    }
}
