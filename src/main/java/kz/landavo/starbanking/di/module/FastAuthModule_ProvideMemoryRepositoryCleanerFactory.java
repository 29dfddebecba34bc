/*
 * Wraps FastAuthModule.provideMemoryRepositoryCleaner as a Dagger Factory for
 * MemoryRepositoryCleaner, with the module as its only dependency.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner;

public final class FastAuthModule_ProvideMemoryRepositoryCleanerFactory implements Factory<MemoryRepositoryCleaner> {
  private final FastAuthModule module;

  public FastAuthModule_ProvideMemoryRepositoryCleanerFactory(FastAuthModule module) {
    this.module = module;
  }

  @Override
  public MemoryRepositoryCleaner get() {
    return provideMemoryRepositoryCleaner(module);
  }

  public static FastAuthModule_ProvideMemoryRepositoryCleanerFactory create(FastAuthModule module) {
    return new FastAuthModule_ProvideMemoryRepositoryCleanerFactory(module);
  }

  public static MemoryRepositoryCleaner provideMemoryRepositoryCleaner(FastAuthModule instance) {
    // The module method takes no arguments; every call builds through it again, and a null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMemoryRepositoryCleaner());
  }
}
