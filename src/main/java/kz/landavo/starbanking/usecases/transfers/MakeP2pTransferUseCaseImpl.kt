/*
 * Runs the P2P steps against the remote repository. cardInfo, validate and create unwrap each
 * response's reason and route errors through handleErrors.
 */
package kz.landavo.starbanking.usecases.transfers

import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class MakeP2pTransferUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) : MakeP2pTransferUseCase {

    /**
     * Takes the first connect response; unlike the other methods, its errors skip handleErrors.
     */
    override fun connectHelp() = remoteRepository.connect().firstOrError()
    /**
     * Uses p2pCardInfo as returned, with no firstOrError, and passes only its reason on.
     */
    override fun cardInfo(request: P2pCardRequest) =  remoteRepository.p2pCardInfo(request)
        .map { it.reason }.handleErrors(errorHandlerHelper)

    override fun validate(request: P2pCreateRequest) =   remoteRepository.p2pValidate(request)
        .map { it.reason }.handleErrors(errorHandlerHelper)

    override fun create(request: P2pCreateRequest) = remoteRepository.p2pCreate(request)
        .map { it.reason }.handleErrors(errorHandlerHelper)

}
