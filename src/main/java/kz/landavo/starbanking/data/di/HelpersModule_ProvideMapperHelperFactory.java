/*
 * Supplies the MapperHelper through HelpersModule.provideMapperHelper, which takes no arguments,
 * so this factory depends only on the module. A null result throws NullPointerException. Repeated
 * get calls reach the module each time unless the factory is wrapped, as DaggerDataComponent does.
 */
package kz.landavo.starbanking.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.data.MapperHelper;

public final class HelpersModule_ProvideMapperHelperFactory implements Factory<MapperHelper> {
  private final HelpersModule module;

  public HelpersModule_ProvideMapperHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public MapperHelper get() {
    return provideMapperHelper(module);
  }

  public static HelpersModule_ProvideMapperHelperFactory create(HelpersModule module) {
    return new HelpersModule_ProvideMapperHelperFactory(module);
  }

  public static MapperHelper provideMapperHelper(HelpersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapperHelper());
  }
}
