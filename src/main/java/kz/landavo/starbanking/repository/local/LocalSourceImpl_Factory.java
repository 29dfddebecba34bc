/*
 * Builds LocalSourceImpl objects for Dagger from two providers, one for PreferenceHelper and one
 * for EncryptedPreferencesHelper. The constructor or create() stores the providers. Each get()
 * asks both for a value and passes the pair to newInstance, which calls the constructor directly.
 * Nothing is cached here, so whether helpers are reused depends on the providers.
 */
package kz.landavo.starbanking.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.helpers.EncryptedPreferencesHelper;

public final class LocalSourceImpl_Factory implements Factory<LocalSourceImpl> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<EncryptedPreferencesHelper> encryptedPreferencesHelperProvider;

  public LocalSourceImpl_Factory(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<EncryptedPreferencesHelper> encryptedPreferencesHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.encryptedPreferencesHelperProvider = encryptedPreferencesHelperProvider;
  }

  @Override
  public LocalSourceImpl get() {
    // Providers are read in constructor-argument order: the preference helper first, then the
    // encrypted helper.
    return newInstance(preferenceHelperProvider.get(), encryptedPreferencesHelperProvider.get());
  }

  public static LocalSourceImpl_Factory create(Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<EncryptedPreferencesHelper> encryptedPreferencesHelperProvider) {
    return new LocalSourceImpl_Factory(preferenceHelperProvider, encryptedPreferencesHelperProvider);
  }

  public static LocalSourceImpl newInstance(PreferenceHelper preferenceHelper,
      EncryptedPreferencesHelper encryptedPreferencesHelper) {
    return new LocalSourceImpl(preferenceHelper, encryptedPreferencesHelper);
  }
}
