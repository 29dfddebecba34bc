/*
 * Currency-exchange contract. It covers loading rates into an observable cache, listing currency
 * filters and fixing a rate to get a transaction id. It also covers requesting a conversion with
 * that id and fetching conversion info.
 */
package kz.landavo.starbanking.usecases.exchange

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.rates.ConvInfoDto
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse
import kz.landavo.starbanking.data.model.api.rates.RateDto
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyDto
import kz.landavo.starbanking.utils.Optional

interface ExchangeUseCase {
    fun getThomsonReutersRates(): Completable
    fun observeRates(): Observable<Optional<List<RateDto>>>
    fun getFilters(): Single<List<RateFilterCurrencyDto>>
    fun fixRate(currencyDb: String, currencyCr: String, type: String, rate: Double, amount: Double): Single<Long>
    /**
     * transId is the Long returned by fixRate; the implementation sends it as CONV_ID.
     */
    fun requestRate(accountDbId: String, accountCrId: String, type: String, rate: Double, amount: Double, transId: Long): Single<FixRateResponse>
    fun getConvInfo(): Single<ConvInfoDto>
}
