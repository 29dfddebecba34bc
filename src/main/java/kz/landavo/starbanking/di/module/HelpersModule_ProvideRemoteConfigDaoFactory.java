/*
 * Dagger factory that obtains the RemoteConfigDao from HelpersModule.provideRemoteConfigDao, with
 * no dependencies. The DaoHelper factory takes this same DAO type as an input. A null from the
 * module throws here before it could reach that helper.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.data.dao.RemoteConfigDao;

public final class HelpersModule_ProvideRemoteConfigDaoFactory implements Factory<RemoteConfigDao> {
  private final HelpersModule module;

  public HelpersModule_ProvideRemoteConfigDaoFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigDao get() {
    return provideRemoteConfigDao(module);
  }

  public static HelpersModule_ProvideRemoteConfigDaoFactory create(HelpersModule module) {
    return new HelpersModule_ProvideRemoteConfigDaoFactory(module);
  }

  public static RemoteConfigDao provideRemoteConfigDao(HelpersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigDao());
  }
}
