/*
 * Dagger factory wrapping CoreModule.provideCrashLogger, and each get calls the module again;
 * DaggerCoreComponent wraps this factory in DoubleCheck, which is where caching happens.
 */
package kz.landavo.startbanking.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.startbanking.core.CrashLoggerProvider;

public final class CoreModule_ProvideCrashLoggerFactory implements Factory<CrashLoggerProvider> {
  private final CoreModule module;

  public CoreModule_ProvideCrashLoggerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public CrashLoggerProvider get() {
    return provideCrashLogger(module);
  }

  public static CoreModule_ProvideCrashLoggerFactory create(CoreModule module) {
    return new CoreModule_ProvideCrashLoggerFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into an exception at injection time
   * rather than a later null dereference.
   */
  public static CrashLoggerProvider provideCrashLogger(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashLogger());
  }
}
