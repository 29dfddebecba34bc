/*
 * Declares nine Retrofit calls, each posting form-encoded fields to the same operation path, so
 * the fields map is the only thing that tells them apart on the wire. Replies come as RxJava
 * Observables, parsed by Gson into a model per call; two of them use the generic Response wrapper.
 */
package kz.landavo.starbanking.repository.remote.service

import io.reactivex.Observable

import kz.landavo.starbanking.data.model.api.referral.ActDto
import kz.landavo.starbanking.data.model.api.referral.CheckReferralResponse
import kz.landavo.starbanking.data.model.api.referral.ReferralActDto
import kz.landavo.starbanking.data.model.api.referral.ReferralBonusAmountDto
import kz.landavo.starbanking.data.model.api.referral.ReferralFaqDto
import kz.landavo.starbanking.data.model.api.referral.ReferralHitoryDto
import kz.landavo.starbanking.data.model.api.referral.ReferralLeaderDto
import kz.landavo.starbanking.data.model.api.referral.ReferralProductDtoResponse
import kz.landavo.starbanking.repository.remote.Response

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReferralService {

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getReferralProductsResponse(@FieldMap fields: Map<String, String>): Observable<ReferralProductDtoResponse>

    /**
     * With the payload typed as Any, Gson builds maps, lists or primitives from whatever JSON
     * comes back, so the payload has no model type.
     */
    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun inviteReferral(@FieldMap fields: Map<String, String>): Observable<Response<Any>>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun checkReferral(@FieldMap fields: Map<String, String>): Observable<CheckReferralResponse>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getleaders(@FieldMap fields: Map<String, String>): Observable<ReferralLeaderDto>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getHistory(@FieldMap fields: Map<String, String>): Observable<ReferralHitoryDto>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun faqReferral(@FieldMap fields: Map<String, String>): Observable<ReferralFaqDto>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getBonus(@FieldMap fields: Map<String, String>): Observable<ReferralBonusAmountDto>

    /**
     * getActList returns the wrapped list of ActDto, while getAct returns a separate
     * ReferralActDto model.
     */
    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getActList(@FieldMap fields: Map<String, String>): Observable<Response<List<ActDto>>>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getAct(@FieldMap fields: Map<String, String>): Observable<ReferralActDto>
}
