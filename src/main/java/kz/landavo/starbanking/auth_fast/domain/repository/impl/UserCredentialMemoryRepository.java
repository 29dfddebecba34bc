/*
 * Keeps one UserCredentialModel in a field for the life of the object, with no persistence. If a
 * MemoryRepositoryCleaner is given, it receives an action that nulls the field, so whoever runs
 * the cleaner's actions can wipe the credential.
 */
package kz.landavo.starbanking.auth_fast.domain.repository.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import kz.landavo.starbanking.auth_fast.AuthSecondaryOptional;
import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;

public class UserCredentialMemoryRepository implements UserCredentialRepository {

    private UserCredentialModel userCredentialModel;

    public UserCredentialMemoryRepository(MemoryRepositoryCleaner cleaner) {
        // A null cleaner is accepted. The credential is then cleared only by remove or by saving
        // null.
        if (cleaner == null) return;
        cleaner.add(() -> userCredentialModel = null);
    }

    @Override
    public Single<AuthSecondaryOptional<UserCredentialModel>> get() {
        return Single.just(AuthSecondaryOptional.create(userCredentialModel));
    }

    @Override
    public Single<UserCredentialModel> save(UserCredentialModel userCredentialModel) {
        // The field is set at call time, before any subscriber, unlike remove, which clears it
        // only when its Completable is subscribed.
        this.userCredentialModel = userCredentialModel;
        return Single.just(userCredentialModel);
    }

    @Override
    public Completable remove() {
        return Completable.fromAction(() -> userCredentialModel = null);
    }
}
