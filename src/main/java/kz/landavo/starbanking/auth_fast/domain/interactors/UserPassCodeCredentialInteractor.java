/*
 * Same credential lifecycle as the fingerprint contract, but tied to a user pass code. Saving
 * takes the pass code to protect the credentials, and reading needs the same pass code to recover
 * them.
 */
package kz.landavo.starbanking.auth_fast.domain.interactors;

import io.reactivex.Completable;
import io.reactivex.Single;

import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;

public interface UserPassCodeCredentialInteractor {

    Completable saveMemoryCredentials(String passCode);

    Completable saveLoginAndPasswordInMemory(UserCredentialModel userCredential);

    Single<UserCredentialModel> getUserCredentials(String passCode);

    Completable removeCredential();

    Completable disableCredential();

    Single<Boolean> canSaveCredentials();

    Single<Boolean> isSavedCredentials();

}
