/*
 * Runs the fingerprint credential flow as Rx streams. Credentials first go into the memory
 * repository through saveLoginAndPasswordInMemory. saveMemoryCredentials then encrypts them with
 * the SecurityCipher, stores the result in the preference repository and marks fingerprint
 * permission as ENABLE. getUserCredentials reverses this with a cipher the caller prepared, and
 * isSavedCredentials reports whether both the permission and the stored credentials are present.
 * Every stream subscribes on a new thread and delivers on the injected UI scheduler.
 */
package kz.landavo.starbanking.auth_fast.domain.interactors.impl;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.crypto.Cipher;

import kz.landavo.starbanking.auth_fast.AuthSecondaryOptional;
import kz.landavo.starbanking.auth_fast.domain.exceptions.InvalidUserCredentialsException;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.model.PermissionStateModel;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;
import kz.landavo.starbanking.cipher.SecurityCipher;
import kz.landavo.starbanking.cipher.transformers.StringBytesTransformer;

public class UserFingerprintCredentialInteractorImpl implements UserFingerprintCredentialInteractor {

    /**
     * Holds plain credentials between login and enrolment. saveMemoryCredentials and
     * canSaveCredentials read them from here.
     */
    private UserCredentialRepository memoryCredentialRepository;
    /**
     * Holds the encrypted credential model that UserCredentialsFactory builds.
     */
    private UserCredentialRepository preferenceCredentialRepository;
    private SecurityCipher securityKey;
    private UserCredentialsFactory userCredentialsFactory;
    private LocalAuthRepository localAuthRepository;
    private Scheduler uiThreadExecutor;

    /**
     * Argument order differs from field order: the third argument is the permission repository,
     * the fifth the memory repository and the sixth the encrypted store.
     */
    public UserFingerprintCredentialInteractorImpl(Scheduler uiThreadExecutor,
                                       UserCredentialsFactory userCredentialsFactory,
                                       LocalAuthRepository userStatusRepository,
                                       SecurityCipher securityKey,
                                       UserCredentialRepository memoryCredentialRepository,
                                       UserCredentialRepository preferenceCredentialRepository) {
        this.localAuthRepository = userStatusRepository;
        this.uiThreadExecutor = uiThreadExecutor;
        this.userCredentialsFactory = userCredentialsFactory;
        this.securityKey = securityKey;
        this.memoryCredentialRepository = memoryCredentialRepository;
        this.preferenceCredentialRepository = preferenceCredentialRepository;
    }

    @Override
    public Completable saveMemoryCredentials() {
        // Permission becomes ENABLE only after the encrypted save succeeds, so any failure earlier
        // in the chain leaves the permission unchanged.
        return memoryCredentialRepository.get()
                .flatMap(userCredentialsModelAuthSecondaryOptional -> {
                    // With nothing in memory there is nothing to enrol, so the stream fails with
                    // InvalidUserCredentialsException. saveLoginAndPasswordInMemory has to run
                    // first.
                    if (!userCredentialsModelAuthSecondaryOptional.isPresent()) {
                        return InvalidUserCredentialsException.createS();
                    }
                    return Single.just(userCredentialsModelAuthSecondaryOptional.get())
                            .flatMap(userCredentialsModel -> {
                                try {
                                    // The two-argument encrypt lets the SecurityCipher manage its
                                    // own key. Any failure becomes
                                    // InvalidUserCredentialsException, and the original cause is
                                    // dropped.
                                    String encryptedText = securityKey.encrypt(
                                            userCredentialsModel.getCredentialsForEncrypt(),
                                            new StringBytesTransformer()
                                    );
                                    return Single.just(userCredentialsFactory.createFromEncrypted(encryptedText));
                                } catch (Exception e) {
                                    return InvalidUserCredentialsException.createS();
                                }
                            })
                            .flatMap(userCredentialsModel -> preferenceCredentialRepository.save(userCredentialsModel))

                            .map(savedModel -> userCredentialsModelAuthSecondaryOptional.get());
                })
                .flatMap(userCredentialsModel -> localAuthRepository.saveFingerprintPermission(new PermissionStateModel(PermissionStateModel.ENABLE)))
                .toCompletable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Completable saveLoginAndPasswordInMemory(UserCredentialModel creds) {
        return memoryCredentialRepository.save(creds)
                .toCompletable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Single<UserCredentialModel> getUserCredentials(Cipher cipher) {
        return preferenceCredentialRepository.get().flatMap(userCredentialsModelAuthSecondaryOptional -> {
                    // When nothing is stored, the stream fails with
                    // InvalidUserCredentialsException before any decryption is attempted.
                    if (!userCredentialsModelAuthSecondaryOptional.isPresent()) {
                        return InvalidUserCredentialsException.createS();
                    }
                    return Single.just(userCredentialsModelAuthSecondaryOptional.get());
                })
                .flatMap(userCredentialsModel -> {
                    try {
                        // The caller supplies the cipher; for FingerprintSecurityCipher that is
                        // one from createCipher(DECRYPT_MODE). Any exception while decrypting or
                        // parsing becomes InvalidUserCredentialsException.
                        return Single.just(userCredentialsModel.parseDecryptedCredentials(
                                securityKey.decrypt(
                                        userCredentialsModel.getEncryptedText(),
                                        new StringBytesTransformer(),
                                        cipher
                                )
                        ));

                    } catch (Exception e) {
                        return InvalidUserCredentialsException.createS();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Completable removeCredential() {
        // Clears the encrypted credentials first and then writes permission 10000. andThen skips
        // the permission write if the removal fails.
        return preferenceCredentialRepository.remove()
                .andThen(localAuthRepository.saveFingerprintPermission(new PermissionStateModel(10000)).toCompletable())
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Completable disableCredential() {
        // Same as removeCredential except that the permission written is DISABLE, so
        // isSavedCredentials afterwards yields false.
        return preferenceCredentialRepository.remove()
                .andThen(localAuthRepository.saveFingerprintPermission(new PermissionStateModel(PermissionStateModel.DISABLE)).toCompletable())
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Single<Boolean> canSaveCredentials() {
        // True when the memory repository holds credentials, which is the precondition for
        // saveMemoryCredentials to succeed.
        return memoryCredentialRepository.get()
                .map(AuthSecondaryOptional::isPresent)
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Single<Boolean> isSavedCredentials() {
        // Permission is checked first, and the preference repository is read only when it is
        // ENABLE. Any other value, including the one removeCredential writes, yields false.
        return localAuthRepository.getFingerprintPermission()
                .map(permissionStateModel -> permissionStateModel.getPermission() == PermissionStateModel.ENABLE)
                .flatMap(hasUserPermission -> {
                    if (!hasUserPermission) {
                        return Single.just(false);
                    }
                    return preferenceCredentialRepository.get()
                            .map(AuthSecondaryOptional::isPresent);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }
}
