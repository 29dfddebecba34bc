/*
 * Runs the pass-code credential flow as Rx streams. saveMemoryCredentials takes the login
 * credentials waiting in the memory repository, hashes the pass code and stores that hash. It then
 * gets a key from HashUtils using the pass code and hash, encrypts the credentials with AES-GCM
 * under a new 12-byte IV, saves the result and enables pin permission. getUserCredentials gets the
 * key from the pass code and stored hash, reads the IV back from the stored text and decrypts.
 * Each stream works on a new thread and delivers on the UI scheduler.
 */
package kz.landavo.starbanking.auth_fast.domain.interactors.impl;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import kz.landavo.starbanking.auth_fast.AuthSecondaryOptional;
import kz.landavo.starbanking.auth_fast.domain.exceptions.InvalidUserCredentialsException;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.model.PermissionStateModel;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.PassCodeHashRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;
import kz.landavo.starbanking.cipher.SecurityCipher;
import kz.landavo.starbanking.cipher.transformers.StringBytesTransformer;
import kz.landavo.starbanking.cipher.utils.HashUtils;

public class UserPassCodeCredentialInteractorImpl implements UserPassCodeCredentialInteractor {

    /**
     * Memory store filled by saveLoginAndPasswordInMemory; its content is what
     * saveMemoryCredentials encrypts.
     */
    private UserCredentialRepository userCredentialRepository;
    private UserCredentialRepository preferenceCredentialRepository;
    private SecurityCipher securityKey;
    /**
     * Holds the pass-code hash that getUserCredentials needs to rebuild the key.
     */
    private PassCodeHashRepository userPassCodeHashRepository;
    private UserCredentialsFactory userCredentialsFactory;
    private LocalAuthRepository localAuthRepository;
    private Scheduler uiThreadExecutor;

    /**
     * Argument order: the fourth is the memory repository, the fifth the encrypted store and the
     * seventh the hash repository.
     */
    public UserPassCodeCredentialInteractorImpl(Scheduler uiThreadExecutor,
                                                UserCredentialsFactory userCredentialsFactory,
                                                LocalAuthRepository localAuthRepository,
                                                UserCredentialRepository userCredentialRepository,
                                                UserCredentialRepository preferenceCredentialRepository,
                                                SecurityCipher securityKey,
                                                PassCodeHashRepository userPassCodeHashRepository) {
        this.localAuthRepository = localAuthRepository;
        this.uiThreadExecutor = uiThreadExecutor;
        this.userCredentialsFactory = userCredentialsFactory;
        this.userCredentialRepository = userCredentialRepository;
        this.preferenceCredentialRepository = preferenceCredentialRepository;
        this.securityKey = securityKey;
        this.userPassCodeHashRepository = userPassCodeHashRepository;
    }

    @Override
    public Completable saveMemoryCredentials(String passCode) {

        // Pin permission becomes ENABLE only after the encrypted credentials are saved.
        return userCredentialRepository.get()
                .flatMap(authSecondaryOptional -> {
                    // With no credentials in memory the chain fails before any hash is computed or
                    // stored.
                    if (!authSecondaryOptional.isPresent()) {
                        return InvalidUserCredentialsException.createS();
                    }
                    // The hash is saved before the cipher step. A failure later in this chain
                    // still leaves the new hash stored, while the encrypted store keeps whatever
                    // it held before.
                    String hash = HashUtils.generateHash(passCode);
                    return userPassCodeHashRepository.save(hash)
                            .map(s -> authSecondaryOptional.get())
                            .flatMap(userCredentialModel -> {
                                try {
                                    // With PassCodeSecurityCipher the mode is ignored and the
                                    // cipher comes back uninitialised, and null means AES/GCM is
                                    // unavailable.
                                    Cipher cipher = securityKey.createCipher(Cipher.ENCRYPT_MODE);
                                    if (cipher == null) {
                                        return InvalidUserCredentialsException.createS();
                                    }
                                    // The key comes from the pass code and the hash just made from
                                    // it. The same call at read time must produce the same key, or
                                    // decryption fails.
                                    SecretKey secretKey = HashUtils.compareUserHashAndGetKey(passCode, hash);
                                    // Each save uses a fresh 12-byte IV. encrypt embeds that IV in
                                    // its output, so getUserCredentials can read it back.
                                    cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(HashUtils.createIV(12)));
                                    String encryptedText = securityKey.encrypt(userCredentialModel.getCredentialsForEncrypt(), new StringBytesTransformer(), cipher);
                                    return Single.just(userCredentialsFactory.createFromEncrypted(encryptedText));
                                } catch (Exception e) {
                                    return InvalidUserCredentialsException.createS();
                                }
                            })
                            .flatMap(userCredentialsModel -> preferenceCredentialRepository.save(userCredentialsModel))

                            .map(userCredentialsModelAuthSecondaryOptional -> authSecondaryOptional.get());
                })
                .flatMap(userCredentialsModel -> localAuthRepository.savePinPermission(new PermissionStateModel(PermissionStateModel.ENABLE)))
                .toCompletable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Completable saveLoginAndPasswordInMemory(UserCredentialModel creds) {
        return userCredentialRepository.save(creds)
                .toCompletable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Single<UserCredentialModel> getUserCredentials(String passCode) {
        return userPassCodeHashRepository.get()
                .flatMap(hash -> {
                    // With no stored hash, the chain ends as invalid credentials without calling
                    // HashUtils.
                    if (hash == null || hash.isEmpty()) {
                        return InvalidUserCredentialsException.createS();
                    }
                    SecretKey key = HashUtils.compareUserHashAndGetKey(passCode, hash);
                    // A null key fails with InvalidUserCredentialsException before the stored
                    // credentials are read, so no cipher is created.
                    return key != null ? Single.just(key) : InvalidUserCredentialsException.createS();
                }).flatMap(key -> {
            return preferenceCredentialRepository.get().flatMap(userCredentialsModelAuthSecondaryOptional -> {
                if (!userCredentialsModelAuthSecondaryOptional.isPresent()) {
                    return InvalidUserCredentialsException.createS();
                }
                return Single.just(userCredentialsModelAuthSecondaryOptional.get());
            })
                    .flatMap(userCredentialsModel -> {
                        try {
                            // A cipher is built fresh for each read, and null ends the chain as
                            // invalid credentials.
                            Cipher cipher = securityKey.createCipher(Cipher.DECRYPT_MODE);
                            if (cipher == null) {
                                return InvalidUserCredentialsException.createS();
                            }
                            // The IV has to come from the stored text because
                            // PassCodeSecurityCipher.decrypt only skips its copy. A wrong IV or
                            // key fails the GCM tag check.
                            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(HashUtils.getIVFromEncryptedText(userCredentialsModel.getEncryptedText())));

                            return Single.just(userCredentialsModel.parseDecryptedCredentials(
                                    securityKey.decrypt(
                                            userCredentialsModel.getEncryptedText(),
                                            new StringBytesTransformer(),
                                            cipher
                                    )
                            ));

                        } catch (Exception e) {
                            // Every cipher, decrypt or parse failure collapses to
                            // InvalidUserCredentialsException, so callers cannot tell a wrong key
                            // from damaged data.
                            return InvalidUserCredentialsException.createS();
                        }
                    });
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Completable removeCredential() {
        // Removes the encrypted credentials and then writes pin permission 10000. The hash
        // repository is left untouched.
        return preferenceCredentialRepository.remove()
                .andThen(localAuthRepository.savePinPermission(new PermissionStateModel(10000)).toCompletable())
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Completable disableCredential() {
        // Like removeCredential but writes DISABLE, so isSavedCredentials afterwards returns
        // false.
        return preferenceCredentialRepository.remove()
                .andThen(localAuthRepository.savePinPermission(new PermissionStateModel(PermissionStateModel.DISABLE)).toCompletable())
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Single<Boolean> canSaveCredentials() {
        // True when login credentials wait in memory, the precondition for saveMemoryCredentials.
        return userCredentialRepository.get()
                .map(AuthSecondaryOptional::isPresent)
                .subscribeOn(Schedulers.newThread())
                .observeOn(uiThreadExecutor);
    }

    @Override
    public Single<Boolean> isSavedCredentials() {
        // Only an ENABLE pin permission leads to reading the encrypted store; any other value
        // yields false without touching it.
        return localAuthRepository.getPinPermission()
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
