/*
 * Dagger factory bridging CoreModule.providePayService to a Provider of PayProvider, calling the
 * module on every get with no caching of its own.
 */
package kz.landavo.startbanking.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.startbanking.core.pay.PayProvider;

public final class CoreModule_ProvidePayServiceFactory implements Factory<PayProvider> {
  private final CoreModule module;

  public CoreModule_ProvidePayServiceFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public PayProvider get() {
    return providePayService(module);
  }

  public static CoreModule_ProvidePayServiceFactory create(CoreModule module) {
    return new CoreModule_ProvidePayServiceFactory(module);
  }

  /**
   * A null from the module raises an exception here, so a PayProvider obtained through this path
   * is never null.
   */
  public static PayProvider providePayService(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayService());
  }
}
