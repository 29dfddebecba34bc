/*
 * Keeps a single passcode hash in a CipherPreferenceRepository, under a key built from the
 * PassCodeHashRepository class name. Both get and save touch the preferences only when subscribed.
 */
package kz.landavo.starbanking.auth_fast.domain.repository.impl;

import io.reactivex.Single;

import kz.landavo.starbanking.auth_fast.domain.repository.PassCodeHashRepository;
import kz.landavo.starbanking.cipher.CipherPreferenceRepository;

public class PassCodeHashRepositoryImpl implements PassCodeHashRepository {

    private static final String PREFIX = PassCodeHashRepository.class.getName();
    private static final String PASSCODE_HASH = PREFIX + "_PASSCODE_HASH";

    private final CipherPreferenceRepository preferenceRepository;

    public PassCodeHashRepositoryImpl(CipherPreferenceRepository repository) {
        preferenceRepository = repository;
    }

    @Override
    public Single<String> get() {
        // If nothing was stored, the default given to get is emitted instead of an error.
        return Single.create(emitter -> emitter.onSuccess(preferenceRepository.get(PASSCODE_HASH, "")));
    }

    @Override
    public Single<String> save(String hash) {
        return Single.create(emitter -> {
            preferenceRepository.save(PASSCODE_HASH, hash);
            // Emits the same hash it received, so callers can continue the chain with it.
            emitter.onSuccess(hash);
        });
    }
}
