/*
 * Turns ApplicationModule.provideLocation into a Dagger Factory for LocationProvider, holding only
 * the module it delegates to.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.startbanking.core.location.LocationProvider;

public final class ApplicationModule_ProvideLocationFactory implements Factory<LocationProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocationProvider get() {
    // Nothing is cached, so every call asks the module for a LocationProvider again, and any
    // result is checked for null.
    return provideLocation(module);
  }

  public static ApplicationModule_ProvideLocationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLocationFactory(module);
  }

  public static LocationProvider provideLocation(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocation());
  }
}
