/*
 * Assembles a pass-code credential interactor in the same way as the fingerprint builder, plus a
 * pass-code hash repository. Each collaborator left null is replaced in build by a default built
 * on the application context, and one CipherPreferenceRepository backs both the default local auth
 * repository and the default credential preference repository. The default hash repository stores
 * its data through a SecurityPreferenceRepository encrypted by an AesSecurityCipher, which is
 * created only when no hash repository was set. The interactor constructor takes the credential
 * repositories before the security cipher, an order that differs from the fingerprint interactor.
 */
package kz.landavo.starbanking.auth_fast.domain.interactors.impl.builders;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner;
import kz.landavo.starbanking.auth_fast.domain.cipher.PassCodeSecurityCipher;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.interactors.impl.UserPassCodeCredentialInteractorImpl;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.PassCodeHashRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.impl.LocalAuthRepositoryImpl;
import kz.landavo.starbanking.auth_fast.domain.repository.impl.PassCodeHashRepositoryImpl;
import kz.landavo.starbanking.auth_fast.domain.repository.impl.UserCredentialPreferenceRepository;
import kz.landavo.starbanking.cipher.CipherPreferenceRepository;
import kz.landavo.starbanking.cipher.SecurityCipher;
import kz.landavo.starbanking.cipher.SecurityPreferenceRepository;
import kz.landavo.starbanking.cipher.ciphers.AesSecurityCipher;
import kz.landavo.starbanking.cipher.keystores.AesKeystore;
import kz.landavo.starbanking.cipher.keystores.RsaKeystore;
import kz.landavo.starbanking.cipher.transformers.BytesTransformerFactoryImpl;

public class UserPassCodeCredentialInteractorBuilder {

    /**
     * Context used by every default collaborator, including the keystores in
     * createSecurityPreferenceRepository.
     */
    private final Context app;
    private UserCredentialRepository preferenceCredentialRepository;
    private MemoryRepositoryCleaner memoryRepositoryCleaner;
    /**
     * Passed to the interactor as set, with no default in build.
     */
    private UserCredentialRepository userCredentialRepository;
    private SecurityCipher securityKey;
    private LocalAuthRepository localAuthRepository;
    /**
     * When null, build creates a PassCodeHashRepositoryImpl over a new
     * SecurityPreferenceRepository.
     */
    private PassCodeHashRepository userPassCodeHashRepository;
    private CipherPreferenceRepository preferenceRepository;
    /**
     * Alias given to the AesSecurityCipher that encrypts the default hash repository's
     * preferences.
     */
    private final static String SECURITY_PREFERENCE_KEYSTORE_ALIAS = "AUTH_SECURITY_AES_PREFERENCE";
    /**
     * Preference name for the default credential repository, distinct from the fingerprint
     * builder's name so the two credential sets are kept apart.
     */
    private static final String USER_PASSCODE_CREDENTIAL_PREFERENCE = "AUTH_SECURITY_USER_PASSCODE_CREDENTIAL_PREFERENCE";

    public UserPassCodeCredentialInteractorBuilder(Context app) {
        this.app = app;
    }

    /**
     * Setters return this for chaining; one left unset gets its default in build.
     */
    public UserPassCodeCredentialInteractorBuilder setPreferenceCredentialRepository(UserCredentialRepository preferenceCredentialRepository) {
        this.preferenceCredentialRepository = preferenceCredentialRepository;
        return this;
    }

    public UserPassCodeCredentialInteractorBuilder setLocalAuthRepository(LocalAuthRepository localAuthRepository) {
        this.localAuthRepository = localAuthRepository;
        return this;
    }

    public UserPassCodeCredentialInteractorBuilder setUserCredentialRepository(UserCredentialRepository userCredentialRepository) {
        this.userCredentialRepository = userCredentialRepository;
        return this;
    }

    public UserPassCodeCredentialInteractorBuilder setSecurityKey(SecurityCipher securityKey) {
        this.securityKey = securityKey;
        return this;
    }

    public UserPassCodeCredentialInteractorBuilder setMemoryRepositoryCleaner(MemoryRepositoryCleaner memoryRepositoryCleaner) {
        this.memoryRepositoryCleaner = memoryRepositoryCleaner;
        return this;
    }

    public UserPassCodeCredentialInteractorBuilder setUserPassCodeHashRepository(PassCodeHashRepository userPassCodeHashRepository) {
        this.userPassCodeHashRepository = userPassCodeHashRepository;
        return this;
    }

    public UserPassCodeCredentialInteractorBuilder setPreferenceRepository(CipherPreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
        return this;
    }

    /**
     * Returns a new interactor on each call; only preferenceRepository is written back into the
     * builder, so later builds share it.
     */
    public UserPassCodeCredentialInteractor build(UserCredentialsFactory credentialsFactory) {

        // Resolved first because both the local auth default and the credential preference default
        // below take it.
        if (preferenceRepository == null)
            preferenceRepository = new CipherPreferenceRepository.SimpleImpl(app);

        return new UserPassCodeCredentialInteractorImpl(
                AndroidSchedulers.mainThread(),
                credentialsFactory,
                localAuthRepository != null ? localAuthRepository : new LocalAuthRepositoryImpl(app, preferenceRepository),
                userCredentialRepository,
                preferenceCredentialRepository != null ? preferenceCredentialRepository :
                        new UserCredentialPreferenceRepository(
                                USER_PASSCODE_CREDENTIAL_PREFERENCE,
                                credentialsFactory,
                                preferenceRepository
                        ),
                securityKey != null ? securityKey : new PassCodeSecurityCipher(),
                userPassCodeHashRepository != null ? userPassCodeHashRepository :
                        new PassCodeHashRepositoryImpl(createSecurityPreferenceRepository()));
    }

    /**
     * Builds the encrypted preference store for the default hash repository: an AesKeystore that
     * is given an RsaKeystore, wrapped in an AesSecurityCipher under
     * SECURITY_PREFERENCE_KEYSTORE_ALIAS, plus a bytes transformer factory. Each call creates new
     * keystore and cipher objects.
     */
    private SecurityPreferenceRepository createSecurityPreferenceRepository() {
        return new SecurityPreferenceRepository(
                app,
                new AesSecurityCipher(
                        new AesKeystore(
                                app,
                                new RsaKeystore(app)),
                        SECURITY_PREFERENCE_KEYSTORE_ALIAS),
                new BytesTransformerFactoryImpl());
    }
}
