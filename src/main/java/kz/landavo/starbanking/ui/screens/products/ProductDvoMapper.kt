package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity

fun AccountEntity.getIcon(): Int {
    // An isEpv account always gets the special icon, whatever its currency.
    if (isEpv) return R.drawable.ic_special_account

    return when (currency) {
        "CHF" -> R.drawable.ic_currency_chf
        "CNY" -> R.drawable.ic_currency_cny
        "EUR" -> R.drawable.ic_currency_eur
        "GBP" -> R.drawable.ic_currency_gbp
        "KGS" -> R.drawable.ic_currency_kgs
        "KZT" -> R.drawable.ic_currency_tenge
        "RUB" -> R.drawable.ic_currency_rub
        "USD" -> R.drawable.ic_currency_dollar
        "XAU" -> R.drawable.ic_currency_xau
        else -> R.drawable.ic_currency_tenge
    }
}
