/*
 * Creates a PreferenceHelper from a Context supplied by a Provider; get() fetches the Context on
 * each call and newInstance builds a new helper every time.
 */
package kz.landavo.starbanking.repository.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHelper_Factory implements Factory<PreferenceHelper> {
  private final Provider<Context> contextProvider;

  public PreferenceHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceHelper_Factory create(Provider<Context> contextProvider) {
    return new PreferenceHelper_Factory(contextProvider);
  }

  public static PreferenceHelper newInstance(Context context) {
    return new PreferenceHelper(context);
  }
}
