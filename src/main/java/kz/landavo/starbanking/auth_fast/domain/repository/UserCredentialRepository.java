/*
 * Holds one user credential model. get wraps it in an optional that may be empty, save emits the
 * stored model, and remove clears it.
 */
package kz.landavo.starbanking.auth_fast.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import kz.landavo.starbanking.auth_fast.AuthSecondaryOptional;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;

public interface UserCredentialRepository {

    Single<AuthSecondaryOptional<UserCredentialModel>> get();

    Single<UserCredentialModel> save(UserCredentialModel userCredentialModel);

    Completable remove();
}
