/*
 * Formats and parses strings for display: card-number masks, picking words out of a name, amount
 * parsing, card scheme icons and opening a link.
 */
package kz.landavo.starbanking.utils.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.isNotNullOrEmptyOrBlank

/**
 * takeLast(4) returns the whole string when it is shorter, so "12" becomes "•• 12".
 */
fun String.shortCardMask() = "•• ${takeLast(4)}"

fun String.newShortMask() =
    if (isNotNullOrEmptyOrBlank()) "• ${takeLast(4)}" else ""

fun String.mask() = "•••• ${takeLast(4)}"

/**
 * Out-of-range or reversed indexes give null instead of an exception.
 */
fun String.substringOrNull(from: Int, to: Int): String? {
    return try {
        substring(from, to)
    } catch (e: Exception) {
        null
    }
}

fun String.capsAllWords() = split(" ").map { it.capitalize() }.joinToString(" ")

/**
 * Splits on single spaces, so doubled spaces give empty words; up to two words come back
 * unchanged.
 */
fun String.firstSecondWords() = split(" ").let {
    when {
        it.size > 2 -> "${it[0]} ${it[1]}"
        else -> it.joinToString(" ")
    }
}

/**
 * A one-word input comes back whole.
 */
fun String.secondWord() = split(" ").let {
    when {
        it.size > 1 -> "${it[1]}"
        else -> it.joinToString(" ")
    }
}

fun String.firstWord() = split(" ").let {
    when {
        it.size > 1 -> "${it[0]}"
        else -> it.joinToString(" ")
    }
}

fun String.hasNumbers(): Boolean {
    if (any { it.isDigit() }) return true
    return false
}

fun String.hasLetters(): Boolean {
    if (any { it.isLetter() }) return true
    return false
}

fun String?.toAmountOrDefault(def: BigDecimal = BigDecimal.ZERO): BigDecimal {
    return if (this != null) this.toAmount() ?: def else def
}

fun String.toAmount(): BigDecimal? {
    // For example, "1 234,50 ₸" has its comma turned into a dot, then the regex strips every
    // character except digits, signs and dots, leaving 1234.50; anything still unparsable returns
    // null.
    return try {
        BigDecimal(
            trim().toString()
                .replace("\\s", "")
                .replace(',', '.')
                .replace(Regex("[^\\+0-9.-]"), "")
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String?.mccIcon(): Int = when (this) {
    "VISA" -> R.drawable.ic_visa_blue
    "MC" -> R.drawable.ic_mastercard_white_border
    "UPI" -> R.drawable.ic_union_pay_blue
    else -> 0
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !(this == null || this.isEmpty())
}

/**
 * Shows an app chooser; a null context means nothing is started.
 */
fun String.openInBrowser(context: Context?) {
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
    browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context?.startActivity(Intent.createChooser(browserIntent, null))
}

fun String.withoutWhitespaces() = replace("\\s".toRegex(), "")
