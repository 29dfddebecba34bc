/*
 * Supplies OrdersUseCaseImpl to Dagger by pulling a DataRepository from the stored provider and
 * passing it to the constructor through newInstance.
 */
package kz.landavo.starbanking.usecase.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class OrdersUseCaseImpl_Factory implements Factory<OrdersUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public OrdersUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public OrdersUseCaseImpl get() {
    // Each call builds a new use case, and each new use case has its own cached card-type subject.
    return newInstance(dataRepositoryProvider.get());
  }

  public static OrdersUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new OrdersUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static OrdersUseCaseImpl newInstance(DataRepository dataRepository) {
    return new OrdersUseCaseImpl(dataRepository);
  }
}
