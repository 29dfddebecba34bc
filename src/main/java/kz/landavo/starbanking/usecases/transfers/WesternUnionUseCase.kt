/*
 * Declares the Western Union transfer operations: looking up destination countries and debit
 * currencies, calculating a transfer commission, loading user info and FAQ content, and editing
 * the sender's name on an existing transaction. Most calls return a Single holding one result;
 * getUserInfo returns an Observable.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.transfers.wu.Country
import kz.landavo.starbanking.data.model.api.transfers.wu.Currency
import kz.landavo.starbanking.data.model.api.transfers.wu.WUGetFreeDto
import kz.landavo.starbanking.data.model.api.transfers.wu.WuFaqDto
import kz.landavo.starbanking.data.model.api.transfers.wu.WuUserInfoDto

interface WesternUnionUseCase {
    fun getCountry(): Single<List<Country>>

    fun getDbCurrency(): Single<List<Currency>>

    /**
     * The nullable amounts, state, city, promo code and session id are passed on unchanged by the
     * implementation, so any check on which of them must be set happens beyond this interface.
     */
    fun calculateCommission(
            sessionId: Long?, // session id
            accountId: Int, // счет отправителя
            countryCode: String, // код страны
            currencyCr: String, // код валюты зачисления
            amountDb: Double?, // сумма списания
            amountCr: Double?, // сумма зачисления
            stateCode: String?, // код штата
            city: String?, // название города
            promo: String? // код промоакции
    ): Single<WUGetFreeDto>

    /**
     * Unlike the other calls this is an Observable, so callers may receive more than one value.
     */
    fun getUserInfo(accountId: String): Observable<WuUserInfoDto>

    fun getFaqInfo(): Single<WuFaqDto>

    fun edit(
            transactionId: String,
            firstName: String,
            lastName: String,
            middleName: String): Single<String>

}
