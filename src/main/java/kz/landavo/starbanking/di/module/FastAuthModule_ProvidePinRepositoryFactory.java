/*
 * Dagger factory that builds the UserCredentialRepository through
 * FastAuthModule.providePinRepository, handing it a MemoryRepositoryCleaner. The static create
 * builds the factory, and get resolves the cleaner and delegates to the static
 * providePinRepository, which throws a NullPointerException if the module returns null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;

public final class FastAuthModule_ProvidePinRepositoryFactory implements Factory<UserCredentialRepository> {
  private final FastAuthModule module;

  private final Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider;

  public FastAuthModule_ProvidePinRepositoryFactory(FastAuthModule module, Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider) {
    this.module = module;
    this.memoryRepositoryCleanerProvider = memoryRepositoryCleanerProvider;
  }

  @Override
  public UserCredentialRepository get() {
    // The cleaner provider is asked on every call, so whether each repository gets a fresh or a
    // shared cleaner depends on that provider's scope; this factory caches nothing itself.
    return providePinRepository(module, memoryRepositoryCleanerProvider.get());
  }

  public static FastAuthModule_ProvidePinRepositoryFactory create(FastAuthModule module, Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider) {
    return new FastAuthModule_ProvidePinRepositoryFactory(module, memoryRepositoryCleanerProvider);
  }

  public static UserCredentialRepository providePinRepository(FastAuthModule instance, MemoryRepositoryCleaner memoryRepositoryCleaner) {
    return Preconditions.checkNotNullFromProvides(instance.providePinRepository(memoryRepositoryCleaner));
  }
}
