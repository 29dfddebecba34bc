/*
 * Supplies LocalAuthRepository instances through FastAuthModule.provideLocalAuthRepository. It
 * needs a Context and a CipherPreferenceRepository, each held as a Provider fixed at construction
 * and resolved inside every get call. The factory does not cache, so each get can build a new
 * repository, and a null from the module is rejected.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.cipher.CipherPreferenceRepository;

public final class FastAuthModule_ProvideLocalAuthRepositoryFactory implements Factory<LocalAuthRepository> {
  private final FastAuthModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved per call; each resulting repository receives whatever instance this binding yields at
   * that moment.
   */
  private final Provider<CipherPreferenceRepository> cipherPreferenceRepositoryProvider;

  public FastAuthModule_ProvideLocalAuthRepositoryFactory(
      FastAuthModule module,
      Provider<Context> contextProvider,
      Provider<CipherPreferenceRepository> cipherPreferenceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cipherPreferenceRepositoryProvider = cipherPreferenceRepositoryProvider;
  }

  @Override
  public LocalAuthRepository get() {
    // Resolves the Context first and the CipherPreferenceRepository second, the order the module
    // method expects, then delegates to the static helper.
    return provideLocalAuthRepository(
        module, contextProvider.get(), cipherPreferenceRepositoryProvider.get());
  }

  public static FastAuthModule_ProvideLocalAuthRepositoryFactory create(
      FastAuthModule module,
      Provider<Context> contextProvider,
      Provider<CipherPreferenceRepository> cipherPreferenceRepositoryProvider) {
    return new FastAuthModule_ProvideLocalAuthRepositoryFactory(
        module, contextProvider, cipherPreferenceRepositoryProvider);
  }

  public static LocalAuthRepository provideLocalAuthRepository(
      FastAuthModule instance,
      Context context,
      CipherPreferenceRepository cipherPreferenceRepository) {
    // Both the factory path and direct static calls end here, where a null LocalAuthRepository
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAuthRepository(context, cipherPreferenceRepository));
  }
}
