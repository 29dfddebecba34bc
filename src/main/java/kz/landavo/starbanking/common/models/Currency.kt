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

/**
 * The currencies of the bank's accounts and rates; [shortName] is the ISO code that the server sends.
 */
enum class Currency(val shortName: String) {
    KZT("KZT"),
    USD("USD"),
    EUR("EUR"),
    RUB("RUB"),
    GBP("GBP"),
    CNY("CNY")
}
