/*
 * Wraps the remote sign-up calls as one-shot RxJava results: each method takes the first item of
 * the repository stream and fails if the stream completes empty. signUp and confirmRegistration
 * pass any failure through ErrorHandlerHelper. sendSms drops the response value.
 */
package kz.landavo.starbanking.usecases.auth

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationResponse
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class SignUpCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) : SignUpUseCase {

    override fun signUp(iin: String, phone: String, card: String?, iban: String?): Single<RemoteRegistrationResponse> {
        return remoteRepository.signUp(iin, phone, card, iban)
            .firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun confirmRegistration(key: String, verifyCode: String): Single<Response<String>> {
        return remoteRepository.confirmRegistration(key, verifyCode)
            .firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    /**
     * sendSms sends the key under the "KEY" field. It has no handleErrors step, so its failures
     * reach the caller unmapped.
     */
    override fun sendSms(key: String): Completable {
        return remoteRepository.sendOtp(mapOf("KEY" to key))
            .firstOrError()
            .toCompletable()
    }
}
