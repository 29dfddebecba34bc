/*
 * Assembles a fingerprint credential interactor from optional collaborators, creating a default
 * from the application context for each one that was not set. Callers chain setters and then call
 * build with a credentials factory. Build first settles one preference repository, and that same
 * instance backs both the default local auth repository and the default credential preference
 * repository. The interactor is given the Android main-thread scheduler.
 */
package kz.landavo.starbanking.auth_fast.domain.interactors.impl.builders;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner;
import kz.landavo.starbanking.auth_fast.domain.cipher.FingerprintKeystore;
import kz.landavo.starbanking.auth_fast.domain.cipher.FingerprintSecurityCipher;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.interactors.impl.UserFingerprintCredentialInteractorImpl;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.impl.LocalAuthRepositoryImpl;
import kz.landavo.starbanking.auth_fast.domain.repository.impl.UserCredentialPreferenceRepository;
import kz.landavo.starbanking.cipher.CipherPreferenceRepository;
import kz.landavo.starbanking.cipher.SecurityCipher;

public class UserFingerprintCredentialInteractorBuilder {
    /**
     * Preference name passed to the default UserCredentialPreferenceRepository that build creates
     * for fingerprint credentials.
     */
    private static final String USER_FINGERPRINT_CREDENTIAL_PREFERENCE = "USER_FINGERPRINT_CREDENTIAL_PREFERENCE";
    /**
     * Key alias passed to the default FingerprintSecurityCipher together with a
     * FingerprintKeystore.
     */
    private static final String FINGERPRINT_SECURITY_KEY = "FINGERPRINT_SECURITY_KEY";
    /**
     * Context used by every default collaborator that build creates.
     */
    private final Context app;
    /**
     * If this is left null, build creates a preference-backed repository under
     * USER_FINGERPRINT_CREDENTIAL_PREFERENCE instead.
     */
    private UserCredentialRepository preferenceCredentialRepository;
    private MemoryRepositoryCleaner memoryRepositoryCleaner;
    /**
     * Passed to the interactor exactly as set, with no default in build.
     */
    private UserCredentialRepository userCredentialRepository;
    private SecurityCipher securityKey;
    private LocalAuthRepository localAuthRepository;
    /**
     * Shared source for the default local auth and credential preference repositories, and filled
     * in by build when unset.
     */
    private CipherPreferenceRepository preferenceRepository;

    public UserFingerprintCredentialInteractorBuilder(Context app) {
        this.app = app;
    }

    /**
     * Every setter returns this so calls can be chained before build.
     */
    public UserFingerprintCredentialInteractorBuilder setPreferenceCredentialRepository(UserCredentialRepository preferenceCredentialRepository) {
        this.preferenceCredentialRepository = preferenceCredentialRepository;
        return this;
    }

    public UserFingerprintCredentialInteractorBuilder setMemoryRepositoryCleaner(MemoryRepositoryCleaner memoryRepositoryCleaner) {
        this.memoryRepositoryCleaner = memoryRepositoryCleaner;
        return this;
    }

    public UserFingerprintCredentialInteractorBuilder setUserCredentialRepository(UserCredentialRepository userCredentialRepository) {
        this.userCredentialRepository = userCredentialRepository;
        return this;
    }

    public UserFingerprintCredentialInteractorBuilder setSecurityKey(SecurityCipher securityKey) {
        this.securityKey = securityKey;
        return this;
    }

    public UserFingerprintCredentialInteractorBuilder setLocalAuthRepository(LocalAuthRepository localAuthRepository) {
        this.localAuthRepository = localAuthRepository;
        return this;
    }

    public UserFingerprintCredentialInteractorBuilder setPreferenceRepository(CipherPreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
        return this;
    }

    /**
     * The same credentialsFactory goes both to the interactor and to the default credential
     * preference repository, so both read stored credentials the same way.
     */
    public UserFingerprintCredentialInteractor build(UserCredentialsFactory credentialsFactory) {

        // This must run before the constructor call because two defaults below take
        // preferenceRepository. It is stored in the field, so a second build on this builder
        // reuses the same instance.
        if (preferenceRepository == null)
            preferenceRepository = new CipherPreferenceRepository.SimpleImpl(app);

        return new UserFingerprintCredentialInteractorImpl(
                AndroidSchedulers.mainThread(),
                credentialsFactory,
                localAuthRepository != null ? localAuthRepository : new LocalAuthRepositoryImpl(app, preferenceRepository),
                securityKey != null ? securityKey : new FingerprintSecurityCipher(
                        new FingerprintKeystore(app),
                        FINGERPRINT_SECURITY_KEY),
                userCredentialRepository,
                preferenceCredentialRepository != null ? preferenceCredentialRepository :
                        new UserCredentialPreferenceRepository(
                                USER_FINGERPRINT_CREDENTIAL_PREFERENCE,
                                credentialsFactory,
                                preferenceRepository
                        ));
    }
}
