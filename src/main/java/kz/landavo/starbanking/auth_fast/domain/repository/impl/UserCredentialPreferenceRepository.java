/*
 * Persists only the encrypted text of a user credential in a CipherPreferenceRepository and
 * rebuilds the model from it with UserCredentialsFactory on read. The storage key is the
 * constructor argument plus a fixed suffix, so instances built with different arguments keep
 * separate credentials. All reads and writes run when the returned Single or Completable is
 * subscribed.
 */
package kz.landavo.starbanking.auth_fast.domain.repository.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import kz.landavo.starbanking.auth_fast.AuthSecondaryOptional;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;
import kz.landavo.starbanking.cipher.CipherPreferenceRepository;

public class UserCredentialPreferenceRepository implements UserCredentialRepository {
    private UserCredentialsFactory userCredentialsFactory;
    private CipherPreferenceRepository preferenceRepository;
    private final String encrypted_credentials_key;

    public UserCredentialPreferenceRepository(String encryptedCredentialsKey,
                                              UserCredentialsFactory userCredentialsFactory,
                                              CipherPreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
        this.userCredentialsFactory = userCredentialsFactory;
        // For example, an argument of "user" gives the key "user_encrypted_credentials_key".
        this.encrypted_credentials_key = encryptedCredentialsKey + "_encrypted_credentials_key";
    }

    @Override
    public Single<AuthSecondaryOptional<UserCredentialModel>> get() {
        return Single.create(emitter -> {
            final String encrypted = preferenceRepository.get(encrypted_credentials_key, "");
            // A null or empty stored value yields an empty optional without calling the factory.
            if (encrypted == null || encrypted.isEmpty()) {
                emitter.onSuccess(AuthSecondaryOptional.create(null));
                return;
            }
            emitter.onSuccess(AuthSecondaryOptional.create(userCredentialsFactory.createFromEncrypted(encrypted)));
        });
    }

    @Override
    public Single<UserCredentialModel> save(UserCredentialModel model) {
        return Single.create(emitter -> {
            // A model that is not encrypted is never written. Saving it deletes any encrypted
            // value stored earlier, so a later get returns an empty optional.
            if (model.isEncrypted()) {
                preferenceRepository.save(encrypted_credentials_key, model.getEncryptedText());
            }  else {
                preferenceRepository.remove(encrypted_credentials_key);
            }
            emitter.onSuccess(model);
        });
    }

    @Override
    public Completable remove() {
        return Completable.fromAction(() -> preferenceRepository.remove(encrypted_credentials_key));
    }
}
