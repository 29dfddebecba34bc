/*
 * Implements the Western Union use case on top of RemoteRepository, turning each repository
 * Observable into a Single with firstOrError and routing failures through handleErrors. Countries
 * and currencies come from one shared response that is fetched once and then kept in memory for
 * the life of this instance. Most remote responses carry their payload in a reason field, which is
 * cast to the expected type; a wrong type surfaces as an error in the Single.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.transfers.wu.Country
import kz.landavo.starbanking.data.model.api.transfers.wu.Currency
import kz.landavo.starbanking.data.model.api.transfers.wu.WUGetFreeDto
import kz.landavo.starbanking.data.model.api.transfers.wu.WesternUnionCountryResponse
import kz.landavo.starbanking.data.model.api.transfers.wu.WuFaqDto
import kz.landavo.starbanking.data.model.api.transfers.wu.WuUserInfoDto
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class WesternUnionUseCaseImpl(
        private val remoteRepository: RemoteRepository,
        private val errorHandlerHelper: ErrorHandlerHelper
) : WesternUnionUseCase {
    
    /**
     * Holds the combined countries-and-currencies response after the first successful fetch; stays
     * null until then.
     */
    private var cachedData: WesternUnionCountryResponse? = null
    
    private fun getData(): Single<WesternUnionCountryResponse> {
        // Maybe.fromCallable completes empty when the cache is null, which triggers the remote
        // fetch; a successful fetch stores its result, so getCountry and getDbCurrency then share
        // it without another request.
        return Maybe.fromCallable { cachedData }
                .switchIfEmpty(
                        remoteRepository.getWesternUnionCountriesAndCurrency()
                                .map { it.reason as WesternUnionCountryResponse }
                                .map { cachedData = it; it }
                                .firstOrError()
                ).map { it }
    }
    
    override fun getCountry(): Single<List<Country>> {
        // A null countries list becomes an empty list, and null entries are dropped, so [A, null,
        // B] yields [A, B].
        return getData()
                .map { it.countries?.mapNotNull { it } ?: emptyList() }
                .handleErrors(errorHandlerHelper)
    }
    
    override fun getDbCurrency(): Single<List<Currency>> {
        return getData()
                .map { it.currencies?.mapNotNull { it } ?: emptyList() }
                .handleErrors(errorHandlerHelper)
    }
    
    override fun calculateCommission(
            sessionId: Long?, // session id
            accountId: Int, // счет отправителя
            countryCode: String, // код страны
            currencyCr: String, // код валюты зачисления
            amountDb: Double?, // сумма списания
            amountCr: Double?, // сумма зачисления
            stateCode: String?, // код штата
            city: String?, // название города
            promo: String? // код промоакции
    ): Single<WUGetFreeDto> {
        // The response object is returned as delivered, without the reason unwrapping used by the
        // other calls.
        return remoteRepository.calculateWesternUnionCommission(
                sessionId, accountId, countryCode, currencyCr, amountDb, amountCr, stateCode, city, promo
        )
                .firstOrError()
                .handleErrors(errorHandlerHelper)
    }
    
    override fun getUserInfo(accountId: String): Observable<WuUserInfoDto> {
        // Returned as-is, so errors reach the caller without passing through handleErrors.
        return remoteRepository.getWesternUnionUserInfo(accountId)
    }
    
    override fun getFaqInfo(): Single<WuFaqDto> {
        return remoteRepository.getWesternUnionFaq()
                .firstOrError()
                .map { it.reason as WuFaqDto }
                .handleErrors(errorHandlerHelper)
    }
    
    override fun edit(
            transactionId: String,
            firstName: String,
            lastName: String,
            middleName: String
    ): Single<String> {
        // The repository's reason payload is cast to String and returned as the result.
        return remoteRepository.editWesternUnion(transactionId, firstName, lastName, middleName)
                .firstOrError()
                .map { it.reason as String }
                .handleErrors(errorHandlerHelper)
    }
    
}
