/*
 * Builds LocalRepository objects for Dagger from two providers, one for the Context and one for
 * the LocalSource. Each get() asks both providers again and constructs a new repository, keeping
 * no instance itself; create and newInstance are static shortcuts for building the factory or the
 * repository directly.
 */
package kz.landavo.starbanking.repository.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRepository_Factory implements Factory<LocalRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalSource> preferenceHelperProvider;

  public LocalRepository_Factory(Provider<Context> contextProvider,
      Provider<LocalSource> preferenceHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public LocalRepository get() {
    return newInstance(contextProvider.get(), preferenceHelperProvider.get());
  }

  public static LocalRepository_Factory create(Provider<Context> contextProvider,
      Provider<LocalSource> preferenceHelperProvider) {
    return new LocalRepository_Factory(contextProvider, preferenceHelperProvider);
  }

  public static LocalRepository newInstance(Context context, LocalSource preferenceHelper) {
    return new LocalRepository(context, preferenceHelper);
  }
}
