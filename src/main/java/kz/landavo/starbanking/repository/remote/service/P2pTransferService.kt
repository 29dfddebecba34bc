/*
 * Declares the JSON-body Retrofit calls for transfers. Validate and create take the same
 * P2pCreateRequest, so one request object can be validated and then submitted. Paths start with a
 * slash, so Retrofit resolves them against the host root, dropping any path in the base URL.
 */
package kz.landavo.starbanking.repository.remote.service

import io.reactivex.Observable

import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCardResponse
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateResponse
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pValidateResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface P2pTransferService {
    @POST("/api/v1/transfer/validate")
    fun p2pValidate(@Body request: P2pCreateRequest): Observable<P2pValidateResponse>

    @POST("/api/v1/transfer/create")
    fun p2pCreate(@Body request: P2pCreateRequest): Observable<P2pCreateResponse>

    @POST("/api/v1/transfer/card")
    fun p2pCardInfo(@Body request: P2pCardRequest): Observable<P2pCardResponse>
}
