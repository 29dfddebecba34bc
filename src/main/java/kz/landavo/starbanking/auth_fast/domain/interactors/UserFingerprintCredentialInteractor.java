/*
 * Contract for fingerprint login credentials. It holds the login and password in memory and
 * encrypts them into storage. It reads them back with a caller-supplied Cipher, removes or
 * disables them, and reports their state.
 */
package kz.landavo.starbanking.auth_fast.domain.interactors;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.crypto.Cipher;

import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;

public interface UserFingerprintCredentialInteractor {

    Completable saveMemoryCredentials();

    Completable saveLoginAndPasswordInMemory(UserCredentialModel userCredential);

    Single<UserCredentialModel> getUserCredentials(Cipher cipher);

    Completable removeCredential();

    Completable disableCredential();

    Single<Boolean> canSaveCredentials();

    Single<Boolean> isSavedCredentials();

}
