/*
 * Supplies the PreferenceDao by passing the Context from the provider to
 * HelpersModule.providePreferenceDao. In DaggerDataComponent this is the first link of the helper
 * chain: its result feeds the DaoHelper factory, and through that the save helper and the
 * interceptors. A null result from the module throws NullPointerException.
 */
package kz.landavo.starbanking.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.dao.PreferenceDao;

public final class HelpersModule_ProvidePreferenceDaoFactory implements Factory<PreferenceDao> {
  private final HelpersModule module;

  private final Provider<Context> contextProvider;

  public HelpersModule_ProvidePreferenceDaoFactory(HelpersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceDao get() {
    // In DaggerDataComponent this provider always yields the Context given to the builder.
    return providePreferenceDao(module, contextProvider.get());
  }

  public static HelpersModule_ProvidePreferenceDaoFactory create(HelpersModule module,
      Provider<Context> contextProvider) {
    return new HelpersModule_ProvidePreferenceDaoFactory(module, contextProvider);
  }

  public static PreferenceDao providePreferenceDao(HelpersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceDao(context));
  }
}
