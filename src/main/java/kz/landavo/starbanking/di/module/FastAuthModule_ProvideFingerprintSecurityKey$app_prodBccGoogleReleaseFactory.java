/*
 * Supplies a SecurityCipher through
 * FastAuthModule.provideFingerprintSecurityKey$app_prodBccGoogleRelease, passing in a Context
 * taken from appProvider each time get runs. The module's result is checked for null before it is
 * returned.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.cipher.SecurityCipher;

public final class FastAuthModule_ProvideFingerprintSecurityKey$app_prodBccGoogleReleaseFactory implements Factory<SecurityCipher> {
  private final FastAuthModule module;

  /**
   * Supplies the Context handed to the module; it is resolved on each get call, not at
   * construction.
   */
  private final Provider<Context> appProvider;

  public FastAuthModule_ProvideFingerprintSecurityKey$app_prodBccGoogleReleaseFactory(
      FastAuthModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SecurityCipher get() {
    return provideFingerprintSecurityKey$app_prodBccGoogleRelease(module, appProvider.get());
  }

  public static FastAuthModule_ProvideFingerprintSecurityKey$app_prodBccGoogleReleaseFactory create(
      FastAuthModule module, Provider<Context> appProvider) {
    return new FastAuthModule_ProvideFingerprintSecurityKey$app_prodBccGoogleReleaseFactory(module, appProvider);
  }

  public static SecurityCipher provideFingerprintSecurityKey$app_prodBccGoogleRelease(
      FastAuthModule instance, Context app) {
    // The $app_prodBccGoogleRelease suffix is part of the module method's own name, so renaming
    // either side alone breaks this call.
    return Preconditions.checkNotNullFromProvides(instance.provideFingerprintSecurityKey$app_prodBccGoogleRelease(app));
  }
}
