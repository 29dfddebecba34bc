/*
 * Registration contract: submit the IIN and phone with an optional card or IBAN, confirm with a
 * key and verification code, and request an SMS for a key.
 */
package kz.landavo.starbanking.usecases.auth

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationResponse
import kz.landavo.starbanking.repository.remote.Response

interface SignUpUseCase {
    fun signUp(iin: String, phone: String, card: String?, iban: String?): Single<RemoteRegistrationResponse>
    fun confirmRegistration(key: String, verifyCode: String): Single<Response<String>>
    fun sendSms(key: String): Completable
}
