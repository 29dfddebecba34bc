/*
 * Supplies the SaveEntityHelper by taking a DaoHelper and a MapperHelper from their providers and
 * handing them to HelpersModule.provideSaveEntityHelper. DaggerDataComponent passes its memoized
 * providers, so the helper receives the same DaoHelper and MapperHelper that getDaoHelper and
 * getMapperHelper return, not separate copies. A null from the module throws NullPointerException.
 */
package kz.landavo.starbanking.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.MapperHelper;
import kz.landavo.starbanking.data.SaveEntityHelper;

public final class HelpersModule_ProvideSaveEntityHelperFactory implements Factory<SaveEntityHelper> {
  private final HelpersModule module;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<MapperHelper> mapperHelperProvider;

  public HelpersModule_ProvideSaveEntityHelperFactory(HelpersModule module,
      Provider<DaoHelper> daoHelperProvider, Provider<MapperHelper> mapperHelperProvider) {
    this.module = module;
    this.daoHelperProvider = daoHelperProvider;
    this.mapperHelperProvider = mapperHelperProvider;
  }

  @Override
  public SaveEntityHelper get() {
    // The DaoHelper is requested first, so on a fresh component this call builds the PreferenceDao
    // and DaoHelper before the MapperHelper.
    return provideSaveEntityHelper(module, daoHelperProvider.get(), mapperHelperProvider.get());
  }

  public static HelpersModule_ProvideSaveEntityHelperFactory create(HelpersModule module,
      Provider<DaoHelper> daoHelperProvider, Provider<MapperHelper> mapperHelperProvider) {
    return new HelpersModule_ProvideSaveEntityHelperFactory(module, daoHelperProvider, mapperHelperProvider);
  }

  public static SaveEntityHelper provideSaveEntityHelper(HelpersModule instance,
      DaoHelper daoHelper, MapperHelper mapperHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveEntityHelper(daoHelper, mapperHelper));
  }
}
