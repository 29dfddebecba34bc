/*
 * Picks the rate and currency for a conversion direction. "BUY" pairs sellRate with currencyBuy,
 * "SELL" pairs buyRate with currencySell, and any other string returns sellRate with currencySell.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

import kz.landavo.starbanking.data.model.entity.Amount

fun CurrencyItemDvo.rate(convertType: String): Amount {
    return when (convertType) {
        "BUY" -> sellRate
        "SELL" -> buyRate
        else -> sellRate
    }
}

fun CurrencyItemDvo.currency(convertType: String): String {
    return when (convertType) {
        "BUY" -> currencyBuy
        "SELL" -> currencySell
        else -> currencySell
    }
}
