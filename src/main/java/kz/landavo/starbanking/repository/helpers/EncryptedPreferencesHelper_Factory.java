/*
 * Supplies EncryptedPreferencesHelper instances for Dagger: it holds a Provider of Context and, on
 * each get(), asks that provider for a Context and passes it to the helper's constructor.
 */
package kz.landavo.starbanking.repository.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedPreferencesHelper_Factory implements Factory<EncryptedPreferencesHelper> {
  private final Provider<Context> contextProvider;

  public EncryptedPreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedPreferencesHelper get() {
    // No instance is kept here, so every get() call builds a fresh helper.
    return newInstance(contextProvider.get());
  }

  public static EncryptedPreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new EncryptedPreferencesHelper_Factory(contextProvider);
  }

  public static EncryptedPreferencesHelper newInstance(Context context) {
    return new EncryptedPreferencesHelper(context);
  }
}
