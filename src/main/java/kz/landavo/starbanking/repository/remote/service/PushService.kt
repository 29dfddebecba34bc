/*
 * Reports a push message as delivered or read, both calls sending a PushSetDeliveredRequest;
 * setDelivered parses a reply, while setRead's Completable only signals completion or error.
 */
package kz.landavo.starbanking.repository.remote.service

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.push.PushSetDeliveredRequest
import kz.landavo.starbanking.data.model.api.push.PushSetDeliveredResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface PushService {

    @POST("/bcc/umg/setDelivered")
    fun setDelivered(@Body request: PushSetDeliveredRequest): Single<PushSetDeliveredResponse>

    @POST("/bcc/umg/setRead")
    fun setRead(@Body request: PushSetDeliveredRequest): Completable
}
