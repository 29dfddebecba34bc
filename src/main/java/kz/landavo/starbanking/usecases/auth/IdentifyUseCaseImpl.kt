/*
 * Implements identity verification by forwarding each call to the remote repository and keeping
 * only its first emission. firstOrError turns the stream into a Single, so an empty stream ends in
 * a NoSuchElementException and later emissions are ignored. Every result then passes through
 * handleErrors with the shared error helper, so callers see the same error handling on each call.
 */
package kz.landavo.starbanking.usecases.auth

import android.net.Uri

import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.auth.GetRequestStatusResponse
import kz.landavo.starbanking.data.model.api.auth.GetVerifyStatusResponse
import kz.landavo.starbanking.data.model.api.auth.RegCardResponse
import kz.landavo.starbanking.data.model.api.user.GetLatinFioResponse
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class IdentifyUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) : IdentifyUseCase {

    override fun uploadDoc(uri: Uri, type: String): Single<Response<Any>> {
        return remoteRepository.uploadDoc(uri, type).firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun getVerifyStatus(): Single<GetVerifyStatusResponse> {
        return remoteRepository.verifyStatus.firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun sendToVerify(): Single<Response<Any>> {
        return remoteRepository.sendToVerify().firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun getRequestStatus(requestId: Long): Single<GetRequestStatusResponse> {
        return remoteRepository.getRequestStatus(requestId).firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun registerCard(
        firstName: String,
        lastName: String,
        codeWord: String
    ): Single<RegCardResponse> {
        // Builds the request body by hand: the fixed ACTION value REG_CARD tells the server what
        // to do, while the other three keys carry the caller's values unchanged.
        val map = HashMap<String, String>()
        map["ACTION"] = "REG_CARD"
        map["FIRSTNAME_LATIN"] = firstName
        map["LASTNAME_LATIN"] = lastName
        map["CODEWORD"] = codeWord
        return remoteRepository.regCard(map).firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun getLatinFio(): Single<GetLatinFioResponse> {
        return remoteRepository.latinFio.firstOrError()
            .handleErrors(errorHandlerHelper)
    }
}
