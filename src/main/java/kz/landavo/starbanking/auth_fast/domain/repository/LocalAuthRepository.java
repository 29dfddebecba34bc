/*
 * Declares reactive access to locally stored fingerprint and PIN permission states and a PIN
 * attempt counter. The save methods return the given model so callers can chain on it.
 */
package kz.landavo.starbanking.auth_fast.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import kz.landavo.starbanking.auth_fast.domain.model.PermissionStateModel;

public interface LocalAuthRepository {

    Single<PermissionStateModel> getFingerprintPermission();

    Single<PermissionStateModel> getPinPermission();

    Single<Integer> getPinAttempts();

    Single<PermissionStateModel> saveFingerprintPermission(PermissionStateModel model);

    Single<PermissionStateModel> savePinPermission(PermissionStateModel model);

    Completable savePinAttempts(int attempts);
}
