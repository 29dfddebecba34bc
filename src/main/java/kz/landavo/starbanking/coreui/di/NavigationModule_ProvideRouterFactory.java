/*
 * Turns a Cicerone into the app's own Router type. get() pulls the Cicerone from the provider and
 * hands it to NavigationModule.provideRouter, whose result is the app's navigation Router and not
 * the library's.
 */
package kz.landavo.starbanking.coreui.di;

import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.startbanking.core.navigation.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  // Spelled with the library's full Router name, because the imported name Router in this file
  // refers to the app's navigation type.
  private final Provider<Cicerone<com.github.terrakok.cicerone.Router>> ciceroneProvider;

  public NavigationModule_ProvideRouterFactory(NavigationModule module,
      Provider<Cicerone<com.github.terrakok.cicerone.Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    return provideRouter(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module,
      Provider<Cicerone<com.github.terrakok.cicerone.Router>> ciceroneProvider) {
    return new NavigationModule_ProvideRouterFactory(module, ciceroneProvider);
  }

  public static Router provideRouter(NavigationModule instance,
      Cicerone<com.github.terrakok.cicerone.Router> cicerone) {
    // A null from the module raises an exception here, so callers never receive a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(cicerone));
  }
}
