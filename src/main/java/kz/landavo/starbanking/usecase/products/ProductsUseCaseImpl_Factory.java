/*
 * Dagger factory for ProductsUseCaseImpl: it keeps a Provider of DataRepository and, on each
 * get(), draws a repository from it and constructs a new use case.
 */
package kz.landavo.starbanking.usecase.products;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class ProductsUseCaseImpl_Factory implements Factory<ProductsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ProductsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ProductsUseCaseImpl get() {
    // The provider is asked on every get(), so whether instances share a repository depends on how
    // that provider is bound.
    return newInstance(dataRepositoryProvider.get());
  }

  public static ProductsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new ProductsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static ProductsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new ProductsUseCaseImpl(dataRepository);
  }
}
