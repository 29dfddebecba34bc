/*
 * Dagger component implementation that exposes the core dependencies supplied by a single
 * CoreModule. The Builder takes the module, build checks that it was set, and the constructor
 * wires one provider for each binding; each getter then reads its provider. DoubleCheck makes each
 * binding lazy and memoized, so a module method runs on first request and later calls return the
 * same object for the life of this component.
 */
package kz.landavo.startbanking.core.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.startbanking.core.CrashLoggerProvider;
import kz.landavo.startbanking.core.SmsVerifierProvider;
import kz.landavo.startbanking.core.localization.LocalizationProvider;
import kz.landavo.startbanking.core.location.LocationProvider;

public final class DaggerCoreComponent implements CoreComponent {
  private final DaggerCoreComponent coreComponent = this;

  private Provider<Context> provideContextProvider;

  private Provider<CrashLoggerProvider> provideCrashLoggerProvider;

  private Provider<LocalizationProvider> provideLocalizationProvider;

  private Provider<SmsVerifierProvider> provideSmsVerifierProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private DaggerCoreComponent(CoreModule coreModuleParam) {
    initialize(coreModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments does not matter, because none of the bindings depends on
   * another and each factory holds only the module.
   */
  private void initialize(final CoreModule coreModuleParam) {
    this.provideContextProvider = DoubleCheck.provider(CoreModule_ProvideContextFactory.create(coreModuleParam));
    this.provideCrashLoggerProvider = DoubleCheck.provider(CoreModule_ProvideCrashLoggerFactory.create(coreModuleParam));
    this.provideLocalizationProvider = DoubleCheck.provider(CoreModule_ProvideLocalizationProviderFactory.create(coreModuleParam));
    this.provideSmsVerifierProvider = DoubleCheck.provider(CoreModule_ProvideSmsVerifierFactory.create(coreModuleParam));
    this.provideLocationProvider = DoubleCheck.provider(CoreModule_ProvideLocationFactory.create(coreModuleParam));
  }

  /**
   * The first getContext call invokes CoreModule.provideContext, and later calls return that
   * cached Context.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public CrashLoggerProvider getCrashLoggerProvider() {
    return provideCrashLoggerProvider.get();
  }

  @Override
  public LocalizationProvider getLocalizationProvider() {
    return provideLocalizationProvider.get();
  }

  @Override
  public SmsVerifierProvider getSmsVerifierProvider() {
    return provideSmsVerifierProvider.get();
  }

  @Override
  public LocationProvider getLocationProvider() {
    return provideLocationProvider.get();
  }

  public static final class Builder {
    private CoreModule coreModule;

    private Builder() {
    }

    public Builder coreModule(CoreModule coreModule) {
      // A null module is rejected at once, before build is reached.
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public CoreComponent build() {
      // Throws IllegalStateException when coreModule was never supplied, because the component
      // cannot be wired without it.
      Preconditions.checkBuilderRequirement(coreModule, CoreModule.class);
      return new DaggerCoreComponent(coreModule);
    }
  }
}
