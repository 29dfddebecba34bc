package kz.landavo.starbanking.ui.widgets.convert

import java.math.BigDecimal
import java.math.RoundingMode

class TransferAmountConverter: AmountConverter {

    override var rate = BigDecimal.ZERO

    override fun convertAmount(amount: BigDecimal, currencyDb: String, currencyCr: String): BigDecimal {
        // From KZT to another currency the amount is divided by the rate, otherwise multiplied
        return when {
            // For example, 4500 KZT at rate 450 gives 10.0000000000. A zero rate throws
            // ArithmeticException. Other pairs multiply, so 10 at 450 gives 4500.
            currencyDb == "KZT" && currencyCr != "KZT" -> amount.divide(rate, 10, RoundingMode.DOWN)
            else -> amount.multiply(rate)
        }
    }

}
