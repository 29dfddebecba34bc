/*
 * Binds UserCredentialRepository for a Dagger component by calling
 * FastAuthModule.provideFingerprintRepository. The repository depends on a
 * MemoryRepositoryCleaner, whose provider is captured at construction and resolved on every get
 * call. The returned repository is checked for null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;

public final class FastAuthModule_ProvideFingerprintRepositoryFactory implements Factory<UserCredentialRepository> {
  private final FastAuthModule module;

  /**
   * Kept as a Provider, so whether each repository shares a cleaner depends on how that binding is
   * scoped.
   */
  private final Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider;

  public FastAuthModule_ProvideFingerprintRepositoryFactory(
      FastAuthModule module,
      Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider) {
    this.module = module;
    this.memoryRepositoryCleanerProvider = memoryRepositoryCleanerProvider;
  }

  @Override
  public UserCredentialRepository get() {
    // Resolves the cleaner, then delegates to the static helper, so both routes end in the same
    // null check.
    return provideFingerprintRepository(module, memoryRepositoryCleanerProvider.get());
  }

  public static FastAuthModule_ProvideFingerprintRepositoryFactory create(
      FastAuthModule module,
      Provider<MemoryRepositoryCleaner> memoryRepositoryCleanerProvider) {
    return new FastAuthModule_ProvideFingerprintRepositoryFactory(module, memoryRepositoryCleanerProvider);
  }

  public static UserCredentialRepository provideFingerprintRepository(
      FastAuthModule instance, MemoryRepositoryCleaner memoryRepositoryCleaner) {
    // The method name refers to a fingerprint repository, but it returns whatever
    // UserCredentialRepository the module builds, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFingerprintRepository(memoryRepositoryCleaner));
  }
}
