/*
 * Parses loosely typed numbers into BigDecimal and checks strings for digits, letters or
 * blankness.
 */
package kz.landavo.starbanking.common.exts

import java.math.BigDecimal

/**
 * For example, " 1 234,50 " trims and becomes "1 234.50", and the regex drops the space, giving
 * 1234.50. "1.234,50" becomes "1.234.50", which fails to parse and returns null.
 */
fun String.formatToBigDecimal() = try {
    trim()
            .replace("\\s", "")
            .replace(',', '.')
            .replace("[^\\+0-9.-]".toRegex(), "")
            .toBigDecimal()
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun String.hasNumbers() = length > 0 && toCharArray().any { it.isDigit() }
fun String.hasLetters() = length > 0 && toCharArray().any { it.isLetter() }

fun CharSequence?.isNullOrEmptyOrBlank() = this.isNullOrEmpty() || this?.isBlank() == true
fun CharSequence?.isNotNullOrEmptyOrBlank() = this != null && this.isNotEmpty() && this.isNotBlank()
