/*
 * Supplies CipherPreferenceRepository instances through
 * FastAuthModule.provideCipherPreferenceRepository. A Context is resolved from its provider on
 * each get call and passed to the module, and the result is checked for null.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.cipher.CipherPreferenceRepository;

public final class FastAuthModule_ProvideCipherPreferenceRepositoryFactory implements Factory<CipherPreferenceRepository> {
  private final FastAuthModule module;

  /**
   * Resolved per call, so the Context binding is not touched until a repository is actually
   * requested.
   */
  private final Provider<Context> contextProvider;

  public FastAuthModule_ProvideCipherPreferenceRepositoryFactory(
      FastAuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CipherPreferenceRepository get() {
    return provideCipherPreferenceRepository(module, contextProvider.get());
  }

  public static FastAuthModule_ProvideCipherPreferenceRepositoryFactory create(
      FastAuthModule module, Provider<Context> contextProvider) {
    return new FastAuthModule_ProvideCipherPreferenceRepositoryFactory(module, contextProvider);
  }

  public static CipherPreferenceRepository provideCipherPreferenceRepository(
      FastAuthModule instance, Context context) {
    // Static route that bypasses the factory instance while keeping the same null check on the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCipherPreferenceRepository(context));
  }
}
