/*
 * Dagger factory that obtains the LocalizationProvider from CoreModule on each get;
 * DaggerCoreComponent wraps it in DoubleCheck so the module method runs once per component.
 */
package kz.landavo.startbanking.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.startbanking.core.localization.LocalizationProvider;

public final class CoreModule_ProvideLocalizationProviderFactory implements Factory<LocalizationProvider> {
  private final CoreModule module;

  public CoreModule_ProvideLocalizationProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public LocalizationProvider get() {
    return provideLocalizationProvider(module);
  }

  public static CoreModule_ProvideLocalizationProviderFactory create(CoreModule module) {
    return new CoreModule_ProvideLocalizationProviderFactory(module);
  }

  /**
   * A null return from provideLocalizationProvider fails here with an exception rather than being
   * injected.
   */
  public static LocalizationProvider provideLocalizationProvider(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizationProvider());
  }
}
