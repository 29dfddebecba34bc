/*
 * Dagger factory that fetches SmsVerifierProvider from CoreModule on each get; DaggerCoreComponent
 * wraps it in DoubleCheck to share one instance.
 */
package kz.landavo.startbanking.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.startbanking.core.SmsVerifierProvider;

public final class CoreModule_ProvideSmsVerifierFactory implements Factory<SmsVerifierProvider> {
  private final CoreModule module;

  public CoreModule_ProvideSmsVerifierFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SmsVerifierProvider get() {
    return provideSmsVerifier(module);
  }

  public static CoreModule_ProvideSmsVerifierFactory create(CoreModule module) {
    return new CoreModule_ProvideSmsVerifierFactory(module);
  }

  /**
   * A null result from provideSmsVerifier is rejected with an exception instead of reaching
   * injection sites.
   */
  public static SmsVerifierProvider provideSmsVerifier(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmsVerifier());
  }
}
