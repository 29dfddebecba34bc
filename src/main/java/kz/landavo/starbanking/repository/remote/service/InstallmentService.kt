/*
 * Declares three form-encoded Retrofit calls to the shared operation path, so only the fields map
 * tells them apart on the wire. The two card design calls unwrap through the generic Response
 * wrapper, while partners come back as PartnerResponse.
 */
package kz.landavo.starbanking.repository.remote.service

import io.reactivex.Observable

import kz.landavo.starbanking.data.model.api.cardcard.CardCardDesignResponse
import kz.landavo.starbanking.data.model.api.instalments.PartnerResponse
import kz.landavo.starbanking.repository.remote.Response

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InstallmentService {

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getCardDesign(@FieldMap fields: Map<String, String>): Observable<Response<List<CardCardDesignResponse>>>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun setCardDesign(@FieldMap fields: Map<String, String>): Observable<Response<String>>

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    fun getPartners(@FieldMap fields: Map<String, String>): Observable<PartnerResponse>
}
