/*
 * Sets up, uses and removes quick sign-in by PIN or fingerprint by combining a server-issued token
 * kept in secure preferences with credentials held by the two credential interactors.
 * setupFastAuth has to run before fastAuthBy, because it stores the PIN under SECURE_PIN and the
 * server hash under a per-type token key, and fastAuthBy reads both. Fingerprint setup never
 * reaches the server, and fingerprint sign-in reuses the PIN token and the stored PIN.
 * removeFastAuth clears local state even when the server delete fails.
 */
package kz.landavo.starbanking.usecases.auth

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor
import kz.landavo.starbanking.data.model.api.auth.SignInResponse
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class AuthUseCaseImpl(
    val repository: DataRepository,
    val remoteRepository: RemoteRepository,
    val localRepository: LocalRepository,
    val daoHelper: DaoHelper,
    val errorHandlerHelper: ErrorHandlerHelper,
    val userFingerprintCredentialInteractor: UserFingerprintCredentialInteractor,
    val userPassCodeCredentialInteractor: UserPassCodeCredentialInteractor
) : AuthUseCase {

    override fun setupFastAuth(type: String, pin: String): Completable {
        return Single.fromCallable {
            // Falls back to the passed pin when no PIN is stored yet, so a first setup still has a
            // value; the result is only sent for types other than PIN and FINGER.
            daoHelper.secureSharePreference.get(PIN, pin)
        }
            .flatMapCompletable { secPin ->

                // Fingerprint auth is not registered on the server
                if(type == AuthUseCase.FINGER){
                    Completable.complete()
                }else{

                    // For PIN the freshly entered pin is registered, for any other non-fingerprint
                    // type the stored one is, together with the device's Android id.
                    remoteRepository.setupFastAuth(
                        type,
                        if (type == AuthUseCase.PIN) pin else secPin,
                        localRepository.getAndroidId()
                    ).doOnNext { response ->
                            daoHelper.secureSharePreference.save("$TOKEN_KEY-$type", response.hash ?: "")
                        }
                        .ignoreElements()
                }

            }
            .doOnComplete {
                // Runs only after the server step completed, so local credentials are saved only
                // for a successful setup; each blockingGet waits for the interactor on the
                // completing thread, keeping memory-then-persist order.
                if (type == AuthUseCase.FINGER) {
                    userFingerprintCredentialInteractor.saveLoginAndPasswordInMemory(TokenCredentials()).blockingGet()
                    userFingerprintCredentialInteractor.saveMemoryCredentials().blockingGet()
                }

                if (type == AuthUseCase.PIN) {
                    // The PIN stored here is what fastAuthBy later sends when signing in with a
                    // type other than PIN.
                    daoHelper.secureSharePreference.save("$PIN", pin)
                    userPassCodeCredentialInteractor.saveLoginAndPasswordInMemory(TokenCredentials()).blockingGet()
                    userPassCodeCredentialInteractor.saveMemoryCredentials(pin).blockingGet()
                }
            }
            .handleErrors(errorHandlerHelper)
    }

    /**
     * Signs in with the saved login, a PIN and the PIN-type token, passing the location as given.
     */
    override fun fastAuthBy(type: String, pin: String, latitude: String, longitude: String): Single<SignInResponse> {
        // The server only knows the PIN token, so it is used for every type
        return Single.fromCallable {
            // Reads the PIN-type token for every type, with an empty string when setup never
            // stored one.
            daoHelper.secureSharePreference.get("$TOKEN_KEY-${AuthUseCase.PIN}", "")
        }
            .flatMap {
                repository.signIn(
                    localRepository.login,
                    if (type == AuthUseCase.PIN) pin else daoHelper.secureSharePreference.get("$PIN", ""),
                    false,
                    "PIN",
                    it,
                    latitude,
                    longitude
                )
            }

    }

    /**
     * Deletes the server registration for the type's token, then disables the matching local
     * credentials.
     */
    override fun removeFastAuth(type: String): Completable {
        return Single.fromCallable {
            daoHelper.secureSharePreference.get("$TOKEN_KEY-$type", "")
        }
            .flatMapCompletable {
                // Fingerprint has no server registration, so nothing is deleted remotely.
                if(type == AuthUseCase.FINGER) Completable.complete()
                else{
                    remoteRepository.deleteFastAuth(it).ignoreElements()
                }
            }
            .onErrorComplete()
            .doOnComplete {
                // onErrorComplete above turns a failed delete into completion, so this cleanup
                // still runs; the fingerprint credential is disabled for every type, while the
                // passcode credential and stored PIN go only for PIN.
                userFingerprintCredentialInteractor.disableCredential().blockingGet()
                if (type == AuthUseCase.PIN) {
                    userPassCodeCredentialInteractor.disableCredential().blockingGet()
                    daoHelper.secureSharePreference.remove(PIN)
                }
            }
            .handleErrors(errorHandlerHelper)
    }

    companion object {
        /**
         * Secure-preference key of the stored PIN.
         */
        const val PIN = "SECURE_PIN"
        /**
         * Prefix of the per-type token key, joined as "SECURE_TOKEN_KEY-" followed by the type.
         */
        const val TOKEN_KEY = "SECURE_TOKEN_KEY"
    }
}
