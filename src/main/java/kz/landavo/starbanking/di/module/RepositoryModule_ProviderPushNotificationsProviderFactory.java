/*
 * Dagger factory that assembles the PushNotificationsProvider through
 * RepositoryModule.providerPushNotificationsProvider from four inputs: the
 * StarbankingApp.Callback, the DataRepository, the LocalRepository and the ServiceGenerator.
 * Building a ServiceGenerator through its factory also needs a LocalRepository, so one get here
 * can request LocalRepository more than once unless its provider shares one instance. The static
 * helper applies the same null check as every other provide method in this package.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.StarbankingApp;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.ServiceGenerator;
import kz.landavo.startbanking.core.PushNotificationsProvider;

public final class RepositoryModule_ProviderPushNotificationsProviderFactory implements Factory<PushNotificationsProvider> {
  private final RepositoryModule module;

  private final Provider<StarbankingApp.Callback> starbankingAppCallbackProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  public RepositoryModule_ProviderPushNotificationsProviderFactory(RepositoryModule module, Provider<StarbankingApp.Callback> starbankingAppCallbackProvider, Provider<DataRepository> dataRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<ServiceGenerator> serviceGeneratorProvider) {
    this.module = module;
    this.starbankingAppCallbackProvider = starbankingAppCallbackProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
  }

  @Override
  public PushNotificationsProvider get() {
    // Resolution follows the arguments: callback, DataRepository, LocalRepository, then
    // ServiceGenerator. None of the results is kept, so every get asks all four providers again.
    return providerPushNotificationsProvider(module, starbankingAppCallbackProvider.get(), dataRepositoryProvider.get(), localRepositoryProvider.get(), serviceGeneratorProvider.get());
  }

  public static RepositoryModule_ProviderPushNotificationsProviderFactory create(RepositoryModule module, Provider<StarbankingApp.Callback> starbankingAppCallbackProvider, Provider<DataRepository> dataRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<ServiceGenerator> serviceGeneratorProvider) {
    return new RepositoryModule_ProviderPushNotificationsProviderFactory(module, starbankingAppCallbackProvider, dataRepositoryProvider, localRepositoryProvider, serviceGeneratorProvider);
  }

  /**
   * The method name keeps the module's providerPushNotificationsProvider spelling, so renaming the
   * module method alone breaks this call.
   */
  public static PushNotificationsProvider providerPushNotificationsProvider(RepositoryModule instance, StarbankingApp.Callback starbankingAppCallback, DataRepository dataRepository, LocalRepository localRepository, ServiceGenerator serviceGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.providerPushNotificationsProvider(starbankingAppCallback, dataRepository, localRepository, serviceGenerator));
  }
}
