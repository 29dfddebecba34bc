/*
 * Derives the NavigatorHolder from a Cicerone. Each get() first pulls the Cicerone from the
 * injected provider, then passes it to NavigationModule.provideNavigationHolder, and rejects a
 * null result.
 */
package kz.landavo.starbanking.coreui.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvideNavigationHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  // The component passes its caching Cicerone provider here, so this holder and the router are
  // tied to the same Cicerone.
  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideNavigationHolderFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // The Cicerone is fetched inside get() and not in the constructor, so it is only created when
    // a holder is first requested.
    return provideNavigationHolder(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideNavigationHolderFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideNavigationHolderFactory(module, ciceroneProvider);
  }

  public static NavigatorHolder provideNavigationHolder(NavigationModule instance,
      Cicerone<Router> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationHolder(cicerone));
  }
}
