/*
 * Supplies the DaoHelper by giving HelpersModule.provideDaoHelper the Context and the
 * PreferenceDao taken from the two providers. The PreferenceDao provider depends on that same
 * Context, so in DaggerDataComponent both arguments trace back to the Context passed to the
 * builder. A null from the module throws NullPointerException, and each get calls the module anew
 * unless the caller memoizes the factory.
 */
package kz.landavo.starbanking.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.dao.PreferenceDao;

public final class HelpersModule_ProvideDaoHelperFactory implements Factory<DaoHelper> {
  private final HelpersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceDao> preferenceDaoProvider;

  public HelpersModule_ProvideDaoHelperFactory(HelpersModule module,
      Provider<Context> contextProvider, Provider<PreferenceDao> preferenceDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceDaoProvider = preferenceDaoProvider;
  }

  @Override
  public DaoHelper get() {
    // The Context is fetched before the PreferenceDao, since Java evaluates arguments left to
    // right.
    return provideDaoHelper(module, contextProvider.get(), preferenceDaoProvider.get());
  }

  public static HelpersModule_ProvideDaoHelperFactory create(HelpersModule module,
      Provider<Context> contextProvider, Provider<PreferenceDao> preferenceDaoProvider) {
    return new HelpersModule_ProvideDaoHelperFactory(module, contextProvider, preferenceDaoProvider);
  }

  public static DaoHelper provideDaoHelper(HelpersModule instance, Context context,
      PreferenceDao preferenceDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoHelper(context, preferenceDao));
  }
}
