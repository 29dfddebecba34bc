/*
 * Formats money as text with a space between thousands and a dot before the decimals, as in 1 234
 * 567.89. It can also append a currency symbol, dropping the decimals for whole amounts.
 */
package kz.landavo.starbanking.common.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object CurrencyFormatter {
    private const val DECIMAL_SEPARATOR = '.'
    private const val GROUP_SEPARATOR = ' '
    private val CURRENCY_FORMAT = DecimalFormat("#,##0.00", DecimalFormatSymbols().apply {
        decimalSeparator = DECIMAL_SEPARATOR
        groupingSeparator = GROUP_SEPARATOR
    })
    private val CURRENCY_DECIMAL_FORMAT = DecimalFormat("#,##0", DecimalFormatSymbols().apply {
        decimalSeparator = DECIMAL_SEPARATOR
        groupingSeparator = GROUP_SEPARATOR
    })

    /**
     * Only the two-decimal format gets HALF_UP; the whole-number format is used just for values
     * with no fraction, so it has nothing to round.
     */
    init {
        CURRENCY_FORMAT.roundingMode = RoundingMode.HALF_UP
    }

    fun format(value: Double): String = CURRENCY_FORMAT.format(value)
    fun format(value: BigDecimal): String = CURRENCY_FORMAT.format(value)

    fun concatAmountSymbol(amount: Double, symbol: String): String {
        // For example, 1500.0 gives "1 500 symbol" while 1500.5 gives "1 500.50 symbol".
        return if (isAmountDecimal(amount) || amount == 0.0) {
            String.format("%s %s", CURRENCY_DECIMAL_FORMAT.format(amount), symbol)
        } else {
            String.format("%s %s", format(amount), symbol)
        }
    }

    private fun isAmountDecimal(amount: Double): Boolean {
        return amount % 1.0 == 0.0
    }
}
