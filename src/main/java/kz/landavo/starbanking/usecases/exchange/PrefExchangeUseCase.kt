/*
 * Preferential-exchange contract. It covers loading request notifications into an observable list,
 * deleting one by convert id, and confirming or cancelling an exchange by convert and transaction
 * ids. It also covers requesting a rate for an account pair and observing transaction models.
 */
package kz.landavo.starbanking.usecases.exchange

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse
import kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel
import kz.landavo.starbanking.data.model.entity.rate.PrefRateTransModel

interface PrefExchangeUseCase {
    fun getPrefRequestNotify(): Completable
    fun observePrefRequestNotify(): Observable<List<IncomePrefRateModel>>
    fun deletePrefRequestNotify(convertId: Long): Completable
    fun onConfirmPrefExchange(convertId: Long, transId: Long, rate: Double, amount: Double): Single<FixRateResponse>
    fun onCancelPrefExchange(convertId: Long, transId: Long): Single<FixRateResponse>
    fun requestPrefRate(accountDb: String, accountCr: String, type: String, amount: Double): Single<FixRateResponse>
    fun observePrefRateTransModels(): Observable<List<PrefRateTransModel>>
}
