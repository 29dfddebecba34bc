/*
 * Syncs preferential exchange-rate requests between the remote API and two local tables: incoming
 * rate offers and pending transaction ids with timestamps. Each remote call is built as a string
 * map whose ACTION key picks the server operation. The results are written to those tables as side
 * effects, so subscribers of the two observe methods get the new rows. Every remote chain ends in
 * handleErrors with the shared ErrorHandlerHelper.
 */
package kz.landavo.starbanking.usecases.exchange

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse
import kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel
import kz.landavo.starbanking.data.model.entity.rate.PrefRateTransModel
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class PrefExchangeUseCaseImpl(
        private val remoteRepository : RemoteRepository,
        private val daoHelper: DaoHelper,
        private val saveEntityHelper: SaveEntityHelper,
        private val errorHandlerHelper: ErrorHandlerHelper
) : PrefExchangeUseCase {

    override fun observePrefRequestNotify(): Observable<List<IncomePrefRateModel>> =
            daoHelper.incomePrefRateDao
                    .observeAll()
                    .toObservable()

    override fun observePrefRateTransModels(): Observable<List<PrefRateTransModel>> =
            daoHelper.prefRateTransDao
                    .observeAll()
                    .toObservable()

    override fun getPrefRequestNotify(): Completable {
        val params = HashMap<String, String>()
        params["ACTION"] = "GET_PREF_REQUEST"

        // The offer table is wiped and refilled in one transaction, so a null server list (treated
        // as empty) leaves it empty.
        return remoteRepository.getPrefRequestNotify(params)
                .map { it.prefRates }
                .doOnNext { list ->
                    saveEntityHelper.saveListInTransaction(list ?: listOf(),
                            saveSingle = { saveIncomePref(it) },
                            beforeSaving = { dH, _ -> dH.incomePrefRateDao.deleteAll() })
                    // Only offers whose rejectFl is "0" or "1" count as active; a null transId
                    // becomes 0.
                    val activeIds = (list ?: listOf()).filter { it.rejectFl == "0" || it.rejectFl == "1" }.map {
                        PrefRateTransModel(it.transId ?: 0L, System.currentTimeMillis() - 60000L)     // время создания сдвинуто на минуту назад
                    }
                    saveEntityHelper.saveListInTransaction(activeIds,
                            saveSingle = { savePrefRateTrans(it) },
                            beforeSaving = { dH, _ -> if (activeIds.isNotEmpty()) dH.prefRateTransDao.deleteAll() })
                }
                .ignoreElements()
                .handleErrors(errorHandlerHelper)
    }

    /**
     * The delete runs lazily on the subscriber's thread, once per subscription.
     */
    override fun deletePrefRequestNotify(convertId: Long): Completable =
            Completable.fromAction{
                daoHelper.incomePrefRateDao.deleteBy(convertId)
            }

    override fun requestPrefRate(accountDb: String, accountCr: String, type: String, amount: Double): Single<FixRateResponse> {
        val params = HashMap<String, String>()
        params["ACTION"] = "PREF_RATE_REQUEST"
        params["ACCOUNT_DB"] = accountDb
        params["ACCOUNT_CR"] = accountCr
        params["CONV_TYPE"] = type
        // Amount is sent in Kotlin's default Double format, e.g. 1500.0 becomes "1500.0".
        params["AMOUNT"] = amount.toString()

        return remoteRepository.requestPrefRate(params)
                .singleOrError()
                .doOnSuccess { resp ->
                    val trans = listOf(PrefRateTransModel(resp.transId, System.currentTimeMillis()))
                    saveEntityHelper.saveListInTransaction(trans,
                            saveSingle = { savePrefRateTrans(it) },
                            beforeSaving = { _, _ -> })
                }
                .handleErrors(errorHandlerHelper)
    }

    override fun onConfirmPrefExchange(convertId: Long, transId: Long, rate: Double, amount: Double): Single<FixRateResponse> {
        val params = HashMap<String, String>()
        params["ACTION"] = "EXEC_PREF_REQUEST"
        params["CONV_ID"] = convertId.toString()
        params["AMOUNT"] = amount.toString()
        params["RATE"] = rate.toString()

        // Confirm and cancel reuse the rate-request endpoint; only ACTION and parameters differ.
        return remoteRepository.requestPrefRate(params)
                .singleOrError()
                .doOnSuccess {
                    val trans = listOf(transId)
                    // The local pending row is removed by the caller's transId, not by any id in
                    // the response, and only after the server succeeds.
                    daoHelper.prefRateTransDao.delete(trans)
                }
                .handleErrors(errorHandlerHelper)
    }

    override fun onCancelPrefExchange(convertId: Long, transId: Long): Single<FixRateResponse> {
        val params = HashMap<String, String>()
        params["ACTION"] = "CANCEL_PREF_REQUEST"
        params["CONV_ID"] = convertId.toString()

        return remoteRepository.requestPrefRate(params)
                .singleOrError()
                .doOnSuccess {
                    val trans = listOf(transId)
                    // As with confirm, a failed cancel leaves the pending row in place.
                    daoHelper.prefRateTransDao.delete(trans)
                }
                .handleErrors(errorHandlerHelper)
    }
}
