/*
 * Declares the P2P card transfer steps: a connect call, card lookup, validation and creation, each
 * giving a single result. Validate and create take the same request type, so one request object
 * can be passed to both.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Single

import kz.landavo.starbanking.data.api.services.p2p.P2pCardDto
import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.data.model.api.auth.ConnectResponse
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateDto
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pValidateDto

interface MakeP2pTransferUseCase {
    fun connectHelp(): Single<ConnectResponse>
    fun cardInfo(request: P2pCardRequest):  Single<P2pCardDto>
    fun validate(request: P2pCreateRequest):  Single<P2pValidateDto>
    fun create(request: P2pCreateRequest):  Single<P2pCreateDto>
}
