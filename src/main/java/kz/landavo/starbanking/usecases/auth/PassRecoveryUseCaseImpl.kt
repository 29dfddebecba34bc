/*
 * Implements password recovery by forwarding each step to the remote repository and taking its
 * first emission as a Single. passRecovery and confirmPassRecovery pass through handleErrors,
 * while sendSms does not.
 */
package kz.landavo.starbanking.usecases.auth

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationResponse
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class PassRecoveryUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) :
    PassRecoveryUseCase {
    override fun passRecovery(
        phone: String,
        card: String?,
        iban: String?
    ): Single<RemoteRegistrationResponse> {
        return remoteRepository.passRecovery(phone, card, iban).firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun confirmPassRecovery(key: String, verifyCode: String): Single<Response<String>> {
        return remoteRepository.confirmPassRecovery(key, verifyCode).firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun sendSms(key: String): Completable {
        // The key is sent as a one-entry map under KEY; the reply itself is dropped by
        // toCompletable, and errors reach the caller as the repository emits them.
        return remoteRepository.sendOtp(mapOf("KEY" to key)).firstOrError()
            .toCompletable()
    }
}
