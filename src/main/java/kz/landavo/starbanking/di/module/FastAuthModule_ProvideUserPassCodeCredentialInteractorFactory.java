/*
 * Dagger factory that builds the UserPassCodeCredentialInteractor the same way the fingerprint
 * interactor is built, from Context, MemoryRepositoryCleaner, LocalAuthRepository,
 * UserCredentialRepository and UserCredentialsFactory. The constructor only stores their
 * providers. get resolves all five and hands them to the static helper, which forwards them to
 * FastAuthModule.provideUserPassCodeCredentialInteractor and turns a null result into a
 * NullPointerException.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;

public final class FastAuthModule_ProvideUserPassCodeCredentialInteractorFactory implements Factory<UserPassCodeCredentialInteractor> {
  private final FastAuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider;

  private final Provider<LocalAuthRepository> localAuthRepositoryProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<UserCredentialsFactory> userCredentialsFactoryProvider;

  /**
   * Storing calls no provider, so a provider that throws only surfaces on the first get.
   */
  public FastAuthModule_ProvideUserPassCodeCredentialInteractorFactory(FastAuthModule module, Provider<Context> contextProvider, Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider, Provider<LocalAuthRepository> localAuthRepositoryProvider, Provider<UserCredentialRepository> userCredentialRepositoryProvider, Provider<UserCredentialsFactory> userCredentialsFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.memoryRepositoryCleanerProvider = memoryRepositoryCleanerProvider;
    this.localAuthRepositoryProvider = localAuthRepositoryProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.userCredentialsFactoryProvider = userCredentialsFactoryProvider;
  }

  @Override
  public UserPassCodeCredentialInteractor get() {
    // All five providers are asked again on each call, in argument order. The interactor gets
    // whatever scope those providers have, since no instance is kept here.
    return provideUserPassCodeCredentialInteractor(module, contextProvider.get(), memoryRepositoryCleanerProvider.get(), localAuthRepositoryProvider.get(), userCredentialRepositoryProvider.get(), userCredentialsFactoryProvider.get());
  }

  public static FastAuthModule_ProvideUserPassCodeCredentialInteractorFactory create(FastAuthModule module, Provider<Context> contextProvider, Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider, Provider<LocalAuthRepository> localAuthRepositoryProvider, Provider<UserCredentialRepository> userCredentialRepositoryProvider, Provider<UserCredentialsFactory> userCredentialsFactoryProvider) {
    return new FastAuthModule_ProvideUserPassCodeCredentialInteractorFactory(module, contextProvider, memoryRepositoryCleanerProvider, localAuthRepositoryProvider, userCredentialRepositoryProvider, userCredentialsFactoryProvider);
  }

  /**
   * Takes resolved dependencies, so it can be called without a factory instance. It passes them in
   * the module method's own order, and a module that returns null makes this throw rather than
   * inject null.
   */
  public static UserPassCodeCredentialInteractor provideUserPassCodeCredentialInteractor(FastAuthModule instance, Context context, MemoryRepositoryCleaner memoryRepositoryCleaner, LocalAuthRepository localAuthRepository, UserCredentialRepository userCredentialRepository, UserCredentialsFactory userCredentialsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPassCodeCredentialInteractor(context, memoryRepositoryCleaner, localAuthRepository, userCredentialRepository, userCredentialsFactory));
  }
}
