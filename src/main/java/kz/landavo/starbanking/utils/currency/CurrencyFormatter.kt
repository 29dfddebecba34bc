/*
 * Formats money amounts as text, using a space to group digits and a dot for decimals, through
 * shared DecimalFormat instances built once in the object's initializers. The plain-string methods
 * join a formatted amount and a currency symbol. The CharSequence methods look up the symbol
 * through CurrencyUtils and build styled text with Truss: whole amounts appear without a fraction,
 * and other amounts get two pens digits in their own colour and a slightly smaller size.
 * formatToShort abbreviates large numbers with a suffix table, and removeFormatting turns a
 * grouped string back into a Double.
 */
package kz.landavo.starbanking.utils.currency

import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.TreeMap

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.util.CurrencyUtils

object CurrencyFormatter {
    private val CURRENCY_FORMAT: DecimalFormat
    private val decimalFormat1: DecimalFormat
    private val decimalFormat2: DecimalFormat
    private val decimalFormat3: DecimalFormat
    private val decimalFormat4: DecimalFormat
    private val decimalFormat5: DecimalFormat
    private val CURRENCY_DECIMAL_FORMAT: DecimalFormat
    private const val DECIMAL_SEPARATOR = '.'
    private const val GROUP_SEPARATOR = ' '
    @Suppress("DEPRECATION")
    val CURRENCY_DECIMAL_FORMAT_DOT = DecimalFormat(
            "#,##0.00",
            DecimalFormatSymbols().apply {
                decimalSeparator = DECIMAL_SEPARATOR
                groupingSeparator = GROUP_SEPARATOR
            }
    )
    private const val PENS_SIZE_PERCENT = 0.95f

    /**
     * All formats share this one symbols object. Only CURRENCY_FORMAT is switched to HALF_UP; the
     * others keep DecimalFormat's default HALF_EVEN rounding.
     */
    init {
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = DECIMAL_SEPARATOR
            groupingSeparator = GROUP_SEPARATOR
        }
        CURRENCY_FORMAT = DecimalFormat("#,##0.00", symbols)
        // decimalFormat1 to decimalFormat5 always show exactly that many fraction digits, and
        // concatDynamicAmountSymbol picks one by the amount's decimal places.
        decimalFormat1 = DecimalFormat("#,##0.0", symbols)
        decimalFormat2 = DecimalFormat("#,##0.00", symbols)
        decimalFormat3 = DecimalFormat("#,##0.000", symbols)
        decimalFormat4 = DecimalFormat("#,##0.0000", symbols)
        decimalFormat5 = DecimalFormat("#,##0.00000", symbols)
        // Shows no fraction at all, so its callers use it only for amounts with no fractional part
        // or for zero.
        CURRENCY_DECIMAL_FORMAT = DecimalFormat("#,##0", symbols)
        CURRENCY_FORMAT.roundingMode = RoundingMode.HALF_UP
    }

    fun format(value: Double): String {
        return CURRENCY_FORMAT.format(value)
    }

    fun format(value: BigDecimal): String {
        return CURRENCY_FORMAT.format(value)
    }

    /**
     * floorEntry on this map returns the largest threshold not above the value, which supplies
     * both the divisor and its suffix.
     */
    private val suffixes = TreeMap<Long, String>()

    init {
        suffixes[1_000L] = "K"
        suffixes[1_000_000L] = "M"
        suffixes[1_000_000_000L] = "G"
        suffixes[1_000_000_000_000L] = "T"
        suffixes[1_000_000_000_000_000L] = "P"
        suffixes[1_000_000_000_000_000_000L] = "E"
    }

    fun formatToShort(amount: Double): String {
        // Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        val value = Math.round(amount)
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE.toDouble())
        // Negative values are shortened as positives and then prefixed with a minus, so -1500
        // gives "-1.5K".
        if (value < 0) return "-" + formatToShort((-value).toDouble())
        if (value < 1000) return value.toString() //deal with easy case

        // For example, 1_234_567 maps to 1_000_000 and "M"; divideBy / 10 is 100_000, so truncated
        // is 12.
        val (divideBy, suffix) = suffixes.floorEntry(value)
        val truncated = value / (divideBy / 10) //the number part of the output times 10
        // One decimal is kept only when truncated is below 100 and its tenths digit is not zero.
        // So 12 gives "1.2M", 10 gives "1K", and 999_999 gives truncated 9999, hence "999K".
        val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
        return if (hasDecimal) (truncated / 10.0).toString() + suffix else (truncated / 10).toString() + suffix
    }

    fun concatAmountSymbol(amount: BigDecimal, symbol: String): String {
        // Amounts with no fractional part, or equal to BigDecimal.ZERO, drop the fraction: 1500
        // becomes "1 500" plus the symbol, while 1500.5 becomes "1 500.50".
        return if (isAmountDecimal(amount) || amount == BigDecimal.ZERO) {
            String.format("%s %s", CURRENCY_DECIMAL_FORMAT.format(amount), symbol)
        } else {
            String.format("%s %s", format(amount), symbol)
        }
    }

    fun concatDynamicAmountSymbol(amount: BigDecimal, symbol: String): String {
        return if (isAmountDecimal(amount) || amount == BigDecimal.ZERO) {
            String.format("%s %s", CURRENCY_DECIMAL_FORMAT.format(amount), symbol)
        } else {
            // The number of places comes from the amount's double form, so 12.345 gives 3 and
            // "12.345". Six or more places fall to decimalFormat5 and are rounded to five.
            when (getDecimalPlaces(amount)) {
                1 -> String.format("%s %s", decimalFormat1.format(amount), symbol)
                2 -> String.format("%s %s", decimalFormat2.format(amount), symbol)
                3 -> String.format("%s %s", decimalFormat3.format(amount), symbol)
                4 -> String.format("%s %s", decimalFormat4.format(amount), symbol)
                else -> String.format("%s %s", decimalFormat5.format(amount), symbol)
            }
        }
    }

    /**
     * Always prints two decimals through the public dot format, even for whole amounts.
     */
    fun concatAmountSymbolDotted(amount: Double, symbol: String): String {
        return String.format("%s %s", CURRENCY_DECIMAL_FORMAT_DOT.format(amount), symbol)
    }

    fun concatAmountSymbol(
            amount: Amount,
            amountColor: Int,
            pensColor: Int
    ): CharSequence {
        // Whole amounts get the single-colour form. All others go to the private overload without
        // a sign, which splits off the pens.
        return if (isAmountDecimal(amount.value)) {
            concatDecimalAmountSymbol(
                    amount.value,
                    amount.currency,
                    amountColor
            )
        } else concatAmountSymbol(amount.value, amount.currency, amountColor, pensColor, false)
    }

    fun concatAmountSymbol(
            amount: BigDecimal,
            currency: String,
            amountColor: Int,
            pensColor: Int
    ): CharSequence {
        // Applies the same rule as the Amount overload, but to a raw value and currency code.
        return if (isAmountDecimal(amount)) concatDecimalAmountSymbol(
                amount,
                currency,
                amountColor
        ) else concatAmountSymbol(amount, currency, amountColor, pensColor, false)
    }

    private fun concatAmountSymbol(
            amount: BigDecimal,
            currency: String?,
            amountColor: Int,
            pensColor: Int,
            needSign: Boolean = false
    ): CharSequence {
        return if (isAmountDecimal(amount)) concatDecimalAmountSymbol(
                amount,
                currency,
                amountColor
        ) else {
            // For a BigDecimal, CURRENCY_FORMAT always yields two fraction digits after the dot,
            // so the split has exactly two parts: 1234.5 gives "1 234" and "50".
            val symbol = CurrencyUtils.getCurrencySymbol(currency)
            val amountString = CURRENCY_FORMAT.format(amount).split(DECIMAL_SEPARATOR)
            // A plus is added only when needSign is set and the amount is positive; a negative
            // amount already carries its minus in the whole part.
            val str = if (needSign && amount > BigDecimal.ZERO
            ) "+" + amountString[0]
            else
                amountString[0]
            val pensString = amountString[1]
            makeTruss(str, pensString, symbol, amountColor, pensColor)
        }
    }

    // True when the amount has no fractional part
    private fun isAmountDecimal(amount: BigDecimal): Boolean {
        // Works on the double value, so 2.50 leaves a remainder of 0.5 and returns false.
        return amount.toDouble() % 1.0 == 0.0
    }

    private fun concatDecimalAmountSymbol(
            amount: BigDecimal,
            currency: String?,
            amountColor: Int,
            needSign: Boolean = false
    ): CharSequence {
        val symbol = CurrencyUtils.getCurrencySymbol(currency)
        // This is reached only for amounts with no fractional part, so no pens are drawn, and both
        // spans use amountColor.
        var amountString = CURRENCY_DECIMAL_FORMAT.format(amount)
        if (needSign && amount > BigDecimal.ZERO) {
            amountString = "+$amountString"
        }
        return makeTruss(amountString, symbol, amountColor)
    }

    private fun makeTruss(
            str: String,
            pensString: String,
            symbol: String,
            amountColor: Int,
            pensColor: Int
    ): CharSequence {
        // The whole part and the symbol get amountColor. The pens, rejoined with a comma rather
        // than the dot, get pensColor and a RelativeSizeSpan of PENS_SIZE_PERCENT, so they render
        // at 95% of the surrounding size.
        return Truss()
                .pushSpan(ForegroundColorSpan(amountColor))
                .append(str)
                .popSpan()
                .pushSpan(ForegroundColorSpan(pensColor))
                .pushSpan(RelativeSizeSpan(PENS_SIZE_PERCENT))
                .append(",")
                .append(pensString)
                .popSpan()
                .popSpan()
                .pushSpan(ForegroundColorSpan(amountColor))
                .append(" ")
                .append(symbol)
                .popSpan()
                .build()
    }

    private fun makeTruss(str: String, symbol: String, amountColor: Int): CharSequence {
        return Truss()
                .pushSpan(ForegroundColorSpan(amountColor))
                .append(str)
                .popSpan()
                .pushSpan(ForegroundColorSpan(amountColor))
                .append(" ")
                .append(symbol)
                .popSpan()
                .build()
    }

    // Number of digits after the dot in the amount's double representation
    private fun getDecimalPlaces(d: BigDecimal): Int {
        // abs and stripTrailingZeros keep the sign and trailing zeros out of the count, so -0.10
        // becomes "0.1" and gives 1. A double string such as 1.0E-5 is expanded by toPlainString
        // to "0.00001", which gives 5.
        val s = BigDecimal(Math.abs(d.toDouble()).toString()).stripTrailingZeros().toPlainString()
        val dot = s.indexOf('.')
        return s.length - dot - 1
    }

    fun removeFormatting(amount: String): Double? {
        // Removes spaces (the group separator) along with leading or trailing control characters,
        // so "1 234.50" parses to 1234.5.
        val s = amount.replace(GROUP_SEPARATOR.toString(), "")
                .replace(" ", "")
                .trim { it <= ' ' }
        return try {
            s.toDouble()
        } catch (e: Exception) {
            null
        }
    }
}
