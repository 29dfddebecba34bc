package kz.landavo.starbanking.data.mapping.rates

import javax.inject.Inject

import kz.landavo.starbanking.data.api.services.rates.RateDto
import kz.landavo.starbanking.data.model.rates.CurrencyRate

class RatesMapper @Inject constructor() {

    /**
     * Missing fields default to empty text or 0.0, except value, which defaults to 1 rather than
     * 0.
     */
    fun map(it: RateDto) = CurrencyRate(
        division = it.division ?: "",
        currency = it.currency ?: "",
        purchase = it.purchase ?: 0.0,
        sell = it.sell ?: 0.0,
        curdate = it.curdate ?: "",
        purchaseDelta = it.purchaseDelta ?: 0.0,
        sellDelta = it.sellDelta ?: 0.0,
        value = it.value ?: 1,
    )
}
