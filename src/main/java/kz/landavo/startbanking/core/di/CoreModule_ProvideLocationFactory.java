/*
 * Dagger factory bridging CoreModule.provideLocation to a Provider of LocationProvider, calling
 * the module on each get and rejecting a null result.
 */
package kz.landavo.startbanking.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.startbanking.core.location.LocationProvider;

public final class CoreModule_ProvideLocationFactory implements Factory<LocationProvider> {
  private final CoreModule module;

  public CoreModule_ProvideLocationFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public LocationProvider get() {
    return provideLocation(module);
  }

  /**
   * Each create call yields a separate factory bound to the given module.
   */
  public static CoreModule_ProvideLocationFactory create(CoreModule module) {
    return new CoreModule_ProvideLocationFactory(module);
  }

  public static LocationProvider provideLocation(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocation());
  }
}
