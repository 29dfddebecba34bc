/*
 * Persists the fingerprint and PIN permission states and the PIN attempt count in a
 * CipherPreferenceRepository, each under its own key, and exposes them as RxJava Single and
 * Completable values. Fingerprint hardware availability is checked once in the constructor. On a
 * device without it, the fingerprint getter ignores the stored value for the lifetime of the
 * object. Reads and writes are deferred until subscription, except in getPinAttempts.
 */
package kz.landavo.starbanking.auth_fast.domain.repository.impl;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Single;

import kz.landavo.starbanking.auth_fast.domain.model.PermissionStateModel;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.auth_fast.utils.FingerprintUtils;
import kz.landavo.starbanking.cipher.CipherPreferenceRepository;

public class LocalAuthRepositoryImpl implements LocalAuthRepository {

    /**
     * Every key starts with the interface's class name. Renaming or moving LocalAuthRepository
     * therefore changes all keys, and values stored under the old names are no longer found.
     */
    private static final String PREFIX = LocalAuthRepository.class.getName();
    private static final String FINGERPRINT_STATE = PREFIX + "_FINGERPRINT_STATE";
    private static final String PIN_STATE = PREFIX + "_PIN_STATE";
    private static final String PIN_ATTEMPTS = PREFIX + "_PIN_ATTEMPTS";

    private final boolean isFingerprintAvailable;
    private final CipherPreferenceRepository preferenceRepository;

    public LocalAuthRepositoryImpl(Context context, CipherPreferenceRepository repository) {
        preferenceRepository = repository;
        // Captured once, so a change in availability after construction is not seen by
        // getFingerprintPermission.
        isFingerprintAvailable = FingerprintUtils.INSTANCE.isFingerprintAuthAvailable(context);
    }

    @Override
    public Single<PermissionStateModel> getFingerprintPermission() {
        // 10000 is the default stored state, -10 marks fingerprint as unavailable on this device
        return Single.create(emitter -> emitter.onSuccess(new PermissionStateModel(
                isFingerprintAvailable ?
                        preferenceRepository.get(FINGERPRINT_STATE, 10000) :
                        PermissionStateModel.DISABLE))
        );
    }

    @Override
    public Single<PermissionStateModel> getPinPermission() {
        return Single.create(emitter -> emitter.onSuccess(new PermissionStateModel(
                preferenceRepository.get(PIN_STATE, 10000)))
        );
    }

    @Override
    public Single<Integer> getPinAttempts() {
        // Single.just reads the preference when this method is called, not at subscription. If no
        // count is stored, the default 0 is emitted.
        return Single.just(preferenceRepository.get(PIN_ATTEMPTS, 0));
    }

    @Override
    public Single<PermissionStateModel> saveFingerprintPermission(PermissionStateModel model) {
        return Single.create(emitter -> {
            // Only the raw permission value is stored. getFingerprintPermission rebuilds the model
            // from it through the PermissionStateModel constructor.
            preferenceRepository.save(FINGERPRINT_STATE, model.getPermission());
            emitter.onSuccess(model);
        });
    }

    @Override
    public Single<PermissionStateModel> savePinPermission(PermissionStateModel model) {
        return Single.create(emitter -> {
            preferenceRepository.save(PIN_STATE, model.getPermission());
            emitter.onSuccess(model);
        });
    }

    @Override
    public Completable savePinAttempts(int attempts) {
        return Completable.fromAction(() -> {
            preferenceRepository.save(PIN_ATTEMPTS, attempts);
        });
    }
}
