/*
 * Provides an OrdersUseCase by handing a DataRepository to UseCaseModule.provideOrdersUseCase. The
 * factory keeps the module and the repository provider. get resolves the repository only when
 * called and goes through the static provideOrdersUseCase.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.orders.OrdersUseCase;

public final class UseCaseModule_ProvideOrdersUseCaseFactory implements Factory<OrdersUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideOrdersUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public OrdersUseCase get() {
    // Resolves the provider and calls the module afresh on every invocation.
    return provideOrdersUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideOrdersUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideOrdersUseCaseFactory(module, dataRepositoryProvider);
  }

  public static OrdersUseCase provideOrdersUseCase(UseCaseModule instance, DataRepository dataRepository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOrdersUseCase(dataRepository));
  }
}
