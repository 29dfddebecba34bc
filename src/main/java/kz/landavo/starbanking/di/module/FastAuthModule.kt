/*
 * Builds the fast-login graph as two parallel paths, PIN and fingerprint, each ending in its own
 * credential interactor. Both paths share one LocalAuthRepository, one MemoryRepositoryCleaner and
 * one credential factory. Each path gets its own in-memory UserCredentialRepository, told apart by
 * the @Named keys in the companion object. An interactor is assembled through its builder:
 * cleaner, credential repository and local auth store are set, then build receives the factory. A
 * separate named SecurityCipher binding wraps a fingerprint keystore.
 */
package kz.landavo.starbanking.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner
import kz.landavo.starbanking.auth_fast.domain.cipher.FingerprintKeystore
import kz.landavo.starbanking.auth_fast.domain.cipher.FingerprintSecurityCipher
import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.interactors.impl.builders.UserFingerprintCredentialInteractorBuilder
import kz.landavo.starbanking.auth_fast.domain.interactors.impl.builders.UserPassCodeCredentialInteractorBuilder
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository
import kz.landavo.starbanking.auth_fast.domain.repository.impl.LocalAuthRepositoryImpl
import kz.landavo.starbanking.auth_fast.domain.repository.impl.UserCredentialMemoryRepository
import kz.landavo.starbanking.cipher.CipherPreferenceRepository
import kz.landavo.starbanking.cipher.SecurityCipher
import kz.landavo.starbanking.usecases.auth.TokenCredentialsFactory

@Module
class FastAuthModule {

    /**
     * Qualifier strings; the same constant must appear on the provider and on each injection site,
     * or Dagger reports a missing binding.
     */
    companion object {
        const val CREDENTIAL_REPOSITORY_PIN = "CREDENTIAL_REPOSITORY_PIN"
        const val CREDENTIAL_REPOSITORY_FINGERPRINT = "CREDENTIAL_REPOSITORY_FINGERPRINT"

        /**
         * Used twice: as the qualifier of the fingerprint cipher binding and as the alias string
         * handed to FingerprintSecurityCipher.
         */
        const val FINGERPRINT_SECURITY_KEY = "FINGERPRINT_SECURITY_KEY"
    }

    /**
     * Both interactors receive the factory typed as the interface; TokenCredentialsFactory is the
     * implementation bound in this module.
     */
    @Provides
    @Singleton
    fun provideUserCredentialsFactory(): UserCredentialsFactory =
        TokenCredentialsFactory()

    /**
     * Takes the PIN-named repository; injecting the fingerprint one instead would make both paths
     * write to one credential store.
     */
    @Provides
    @Singleton
    fun provideUserPassCodeCredentialInteractor(
        context: Context,
        memoryRepositoryCleaner: MemoryRepositoryCleaner,
        localAuthRepository: LocalAuthRepository,
        @Named(CREDENTIAL_REPOSITORY_PIN)
        userCredentialRepository: UserCredentialRepository,
        userCredentialsFactory: UserCredentialsFactory
    ): UserPassCodeCredentialInteractor {
        // The setters chain because each returns the builder; build runs last, taking the factory
        // after the other dependencies are in place.
        return UserPassCodeCredentialInteractorBuilder(context)
            .setMemoryRepositoryCleaner(memoryRepositoryCleaner)
            .setUserCredentialRepository(userCredentialRepository)
            .setLocalAuthRepository(localAuthRepository)
            .build(userCredentialsFactory)
    }

    /**
     * The single LocalAuthRepository used by both interactors, backed by the
     * CipherPreferenceRepository bound below.
     */
    @Provides
    @Singleton
    fun provideLocalAuthRepository(
        context: Context,
        cipherPreferenceRepository: CipherPreferenceRepository
    ): LocalAuthRepository =
        LocalAuthRepositoryImpl(
            context,
            cipherPreferenceRepository
        )

    /**
     * Same class as the fingerprint binding but a distinct singleton, because the qualifier forms
     * a separate key; the two share only the cleaner.
     */
    @Provides
    @Singleton
    @Named(CREDENTIAL_REPOSITORY_PIN)
    fun providePinRepository(
        memoryRepositoryCleaner: MemoryRepositoryCleaner
    ): UserCredentialRepository =
        UserCredentialMemoryRepository(
            memoryRepositoryCleaner
        )

    @Provides
    @Singleton
    @Named(CREDENTIAL_REPOSITORY_FINGERPRINT)
    fun provideFingerprintRepository(
        memoryRepositoryCleaner: MemoryRepositoryCleaner
    ): UserCredentialRepository =
        UserCredentialMemoryRepository(
            memoryRepositoryCleaner
        )

    /**
     * LocalAuthRepositoryImpl receives this SimpleImpl instance; the SecurityPreferenceRepository
     * made in HelpersModule is a separate object that is never bound in the graph.
     */
    @Provides
    @Singleton
    fun provideCipherPreferenceRepository(
        context: Context
    ): CipherPreferenceRepository =
        CipherPreferenceRepository.SimpleImpl(context)

    /**
     * One cleaner instance goes to both memory repositories and both interactors, so all four hold
     * the same object.
     */
    @Provides
    @Singleton
    fun provideMemoryRepositoryCleaner(): MemoryRepositoryCleaner =
        MemoryRepositoryCleaner.DefaultMemoryRepositoryCleanerImpl()

    @Provides
    @Singleton
    fun provideUserFingerprintCredentialInteractor(
        context: Context,
        memoryRepositoryCleaner: MemoryRepositoryCleaner,
        localAuthRepository: LocalAuthRepository,
        @Named(CREDENTIAL_REPOSITORY_FINGERPRINT)
        userCredentialRepository: UserCredentialRepository,
        userCredentialsFactory: UserCredentialsFactory
    ): UserFingerprintCredentialInteractor {
        return UserFingerprintCredentialInteractorBuilder(context)
            .setMemoryRepositoryCleaner(memoryRepositoryCleaner)
            .setUserCredentialRepository(userCredentialRepository)
            .setLocalAuthRepository(localAuthRepository)
            .build(userCredentialsFactory)
    }

    /**
     * Dagger matches the parameter by its Context type, not by the name app; internal keeps the
     * function out of other compilation modules.
     */
    @Provides
    @Singleton
    @Named(FINGERPRINT_SECURITY_KEY)
    internal fun provideFingerprintSecurityKey(app: Context): SecurityCipher = FingerprintSecurityCipher(
        FingerprintKeystore(app),
        FINGERPRINT_SECURITY_KEY
    )
}
