/*
 * Declares nine Retrofit calls, each posting form-encoded fields to the same relative path and
 * parsing the reply with its own response model. Because path and method are identical, only the
 * fields map the caller builds can tell the calls apart on the wire. Each call returns an RxJava
 * Observable that emits the parsed body or an error.
 */
package kz.landavo.starbanking.repository.remote.service

import io.reactivex.Observable

import kz.landavo.starbanking.data.model.api.rates.ConvInfoResponse
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse
import kz.landavo.starbanking.data.model.api.rates.PrefRequestNotifyResponse
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyResponse
import kz.landavo.starbanking.data.model.api.rates.RateResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ExchangeService {

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getConvInfo(@FieldMap fields: Map<String, String>): Observable<ConvInfoResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getThomsonReutersRates(@FieldMap fields: Map<String, String>): Observable<RateResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getPrefRequestNotify(@FieldMap fields: Map<String, String>): Observable<PrefRequestNotifyResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun confirmPrefRequestRate(@FieldMap fields: Map<String, String>): Observable<FixRateResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun cancelPrefRequestRate(@FieldMap fields: Map<String, String>): Observable<FixRateResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun requestPrefRate(@FieldMap fields: Map<String, String>): Observable<FixRateResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getThomsonReutersCurrencyList(@FieldMap fields: Map<String, String>): Observable<RateFilterCurrencyResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun requestThomsonReutersRate(@FieldMap fields: Map<String, String>): Observable<FixRateResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun fixThomsonReutersRate(@FieldMap fields: Map<String, String>): Observable<FixRateResponse>
}
