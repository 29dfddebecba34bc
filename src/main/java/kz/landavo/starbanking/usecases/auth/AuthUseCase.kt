/*
 * Declares fast sign-in: setup, sign-in and removal, each keyed by a type string. The companion
 * constants give the PIN and FINGER values, and signing in also sends latitude and longitude as
 * strings and yields a SignInResponse.
 */
package kz.landavo.starbanking.usecases.auth

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.auth.SignInResponse

interface AuthUseCase {

    companion object {
        const val PIN = "PIN"
        const val FINGER = "FINGER"
    }

    fun setupFastAuth(
            type: String,
            pin: String
    ): Completable


    fun fastAuthBy(
            type: String,
            pin: String,
            latitude: String,
            longitude: String
    ): Single<SignInResponse>

    fun removeFastAuth(
            type: String
    ): Completable
}
