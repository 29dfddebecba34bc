/*
 * Declares password recovery: starting it by phone with an optional card or IBAN, confirming it
 * with a code, and resending the SMS.
 */
package kz.landavo.starbanking.usecases.auth

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationResponse
import kz.landavo.starbanking.repository.remote.Response

interface PassRecoveryUseCase {
    fun passRecovery(
        phone: String,
        card: String?,
        iban: String?
    ): Single<RemoteRegistrationResponse>

    /**
     * The key links the confirmation to the recovery that returned it.
     */
    fun confirmPassRecovery(key: String, verifyCode: String): Single<Response<String>>

    fun sendSms(key: String): Completable
}
