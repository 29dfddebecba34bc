/*
 * Dagger factory for DaoHelper, built by HelpersModule.provideDaoHelper from the application
 * Context and a RemoteConfigDao. get resolves both providers each time it runs, Context first and
 * then the DAO, and the static helper checks that the module did not return null.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.dao.RemoteConfigDao;
import kz.landavo.starbanking.repository.helpers.DaoHelper;

public final class HelpersModule_ProvideDaoHelperFactory implements Factory<DaoHelper> {
  private final HelpersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigDao> remoteConfigDaoProvider;

  public HelpersModule_ProvideDaoHelperFactory(HelpersModule module, Provider<Context> contextProvider, Provider<RemoteConfigDao> remoteConfigDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigDaoProvider = remoteConfigDaoProvider;
  }

  @Override
  public DaoHelper get() {
    // This factory keeps no DaoHelper, so a caller holding it directly gets a fresh module call on
    // every get.
    return provideDaoHelper(module, contextProvider.get(), remoteConfigDaoProvider.get());
  }

  public static HelpersModule_ProvideDaoHelperFactory create(HelpersModule module, Provider<Context> contextProvider, Provider<RemoteConfigDao> remoteConfigDaoProvider) {
    return new HelpersModule_ProvideDaoHelperFactory(module, contextProvider, remoteConfigDaoProvider);
  }

  public static DaoHelper provideDaoHelper(HelpersModule instance, Context context, RemoteConfigDao remoteConfigDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoHelper(context, remoteConfigDao));
  }
}
