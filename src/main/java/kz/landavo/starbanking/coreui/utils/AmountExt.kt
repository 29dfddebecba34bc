/*
 * Formats an Amount for display, mapping five currency codes to their signs before
 * CurrencyFormatter joins them.
 */
package kz.landavo.starbanking.coreui.utils

import kz.landavo.starbanking.common.models.Amount
import kz.landavo.starbanking.common.utils.CurrencyFormatter

/**
 * The amount with its currency sign, grouped by thousands: "1 500 ₸", "1 500.50 $".
 */
fun Amount.formattedAmount(): String =
    CurrencyFormatter.concatAmountSymbol(amount.toDouble(), currencySign(currency.name))

/**
 * Unknown codes are shown as written, e.g. "CHF".
 */
private fun currencySign(code: String): String = when (code) {
    "KZT" -> "₸"
    "USD" -> "$"
    "EUR" -> "€"
    "RUB" -> "₽"
    "GBP" -> "£"
    else -> code
}
