/*
 * Holds one currency's buy and sell rates and their deltas; the default id joins currency, value
 * and division with hyphens.
 */
package kz.landavo.starbanking.data.model.rates

class CurrencyRate(
    val division: String,
    val currency: String,
    val purchase: Double,
    val sell: Double,
    val curdate: String,
    val purchaseDelta: Double,
    val sellDelta: Double,
    val value: Long,
    val id: String = "$currency-$value-$division"
)
