package kz.landavo.starbanking.common.models

fun String.toCurrency(def: Currency = Currency.KZT): Currency {
    return try {
        // valueOf is case-sensitive and throws on an unknown name. Any failure falls back to def.
        Currency.valueOf(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: def
}
