/*
 * Turns ApplicationModule.provideSmsVerifier into a Dagger Factory for SmsVerifierProvider that
 * depends only on the module instance.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.startbanking.core.SmsVerifierProvider;

public final class ApplicationModule_ProvideSmsVerifierFactory implements Factory<SmsVerifierProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSmsVerifierFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SmsVerifierProvider get() {
    return provideSmsVerifier(module);
  }

  public static ApplicationModule_ProvideSmsVerifierFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSmsVerifierFactory(module);
  }

  public static SmsVerifierProvider provideSmsVerifier(ApplicationModule instance) {
    // A null return from the module method is rejected with a NullPointerException before it can
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSmsVerifier());
  }
}
