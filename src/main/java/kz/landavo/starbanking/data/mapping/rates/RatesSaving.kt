/*
 * Maps a rate DTO, saves it through the currency rate DAO and returns it; a null DTO yields null
 * and nothing is saved.
 */
package kz.landavo.starbanking.data.mapping.rates

import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.api.services.rates.RateDto
import kz.landavo.starbanking.data.model.rates.CurrencyRate

suspend fun SaveEntityHelper.saveRate(rate: RateDto?): CurrencyRate? {
    val item = rate?.let { mapperHelper.ratesMapper.map(it) } ?: return null
    daoHelper.currencyRateDao.save(item)
    return item
}
