/*
 * Produces the Cicerone<Router> from NavigationModule.provideCicerone, calling the module again on
 * every get(). The component caches this factory so that the router and the navigator holder share
 * one Cicerone.
 */
package kz.landavo.starbanking.coreui.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
  private final NavigationModule module;

  public NavigationModule_ProvideCiceroneFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Cicerone<Router> get() {
    return provideCicerone(module);
  }

  public static NavigationModule_ProvideCiceroneFactory create(NavigationModule module) {
    return new NavigationModule_ProvideCiceroneFactory(module);
  }

  public static Cicerone<Router> provideCicerone(NavigationModule instance) {
    // Throws if the module returns null, so downstream factories receive a real Cicerone.
    return Preconditions.checkNotNullFromProvides(instance.provideCicerone());
  }
}
