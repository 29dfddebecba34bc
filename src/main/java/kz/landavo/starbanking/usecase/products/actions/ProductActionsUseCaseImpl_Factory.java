/*
 * Supplies ProductActionsUseCaseImpl instances for dependency injection: get() asks the
 * DataRepository provider for a repository and passes it to newInstance, which calls the injected
 * constructor. Each get() call builds a new object, so a product id set on one instance is not
 * seen by another.
 */
package kz.landavo.starbanking.usecase.products.actions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class ProductActionsUseCaseImpl_Factory implements Factory<ProductActionsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ProductActionsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ProductActionsUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static ProductActionsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new ProductActionsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static ProductActionsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new ProductActionsUseCaseImpl(dataRepository);
  }
}
