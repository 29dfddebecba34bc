/*
 * Exposes ApplicationModule.provideCrashLoggerProvider as a Dagger Factory whose only dependency
 * is the module instance itself.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.startbanking.core.CrashLoggerProvider;

public final class ApplicationModule_ProvideCrashLoggerProviderFactory implements Factory<CrashLoggerProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCrashLoggerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CrashLoggerProvider get() {
    return provideCrashLoggerProvider(module);
  }

  public static ApplicationModule_ProvideCrashLoggerProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCrashLoggerProviderFactory(module);
  }

  /**
   * Static entry point that callers can use without building a factory. A null from the module
   * method becomes a NullPointerException here rather than an injected null CrashLoggerProvider.
   */
  public static CrashLoggerProvider provideCrashLoggerProvider(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashLoggerProvider());
  }
}
