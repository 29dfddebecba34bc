/*
 * Turns a currency rate DTO into a CurrencyRate, filling absent fields with defaults.
 */
package kz.landavo.starbanking.data.mapping.rates

import javax.inject.Inject

import kz.landavo.starbanking.data.api.services.rates.RateDto
import kz.landavo.starbanking.data.model.rates.CurrencyRate

class RatesMapper @Inject constructor() {

    /**
     * Amounts and deltas fall back to 0.0 and strings to empty, but value falls back to 1.
     */
    fun map(dto: RateDto) = CurrencyRate(
        division = dto.division ?: "",
        currency = dto.currency ?: "",
        purchase = dto.purchase ?: 0.0,
        sell = dto.sell ?: 0.0,
        curdate = dto.curdate ?: "",
        purchaseDelta = dto.purchaseDelta ?: 0.0,
        sellDelta = dto.sellDelta ?: 0.0,
        value = dto.value ?: 1,
    )
}
