/*
 * Dagger factory for SaveEntityHelper, which HelpersModule builds from a DaoHelper and a
 * PaymentsMapper. When the DaoHelper provider is the DaoHelper factory, resolving this helper also
 * builds a DaoHelper from Context and RemoteConfigDao. get resolves both inputs, and the static
 * helper rejects a null result.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.mapper.PaymentsMapper;
import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;

public final class HelpersModule_ProvideSaveEntityHelperFactory implements Factory<SaveEntityHelper> {
  private final HelpersModule module;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<PaymentsMapper> paymentsMapperProvider;

  public HelpersModule_ProvideSaveEntityHelperFactory(HelpersModule module, Provider<DaoHelper> daoHelperProvider, Provider<PaymentsMapper> paymentsMapperProvider) {
    this.module = module;
    this.daoHelperProvider = daoHelperProvider;
    this.paymentsMapperProvider = paymentsMapperProvider;
  }

  @Override
  public SaveEntityHelper get() {
    // DaoHelper is resolved before PaymentsMapper, following argument order, and each get asks
    // both providers again.
    return provideSaveEntityHelper(module, daoHelperProvider.get(), paymentsMapperProvider.get());
  }

  public static HelpersModule_ProvideSaveEntityHelperFactory create(HelpersModule module, Provider<DaoHelper> daoHelperProvider, Provider<PaymentsMapper> paymentsMapperProvider) {
    return new HelpersModule_ProvideSaveEntityHelperFactory(module, daoHelperProvider, paymentsMapperProvider);
  }

  public static SaveEntityHelper provideSaveEntityHelper(HelpersModule instance, DaoHelper daoHelper, PaymentsMapper paymentsMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveEntityHelper(daoHelper, paymentsMapper));
  }
}
