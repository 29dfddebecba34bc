/*
 * Supplies TransactionsUseCaseImpl instances through a dagger Factory. get draws a DataRepository
 * from the stored Provider on each call and builds the use case via newInstance. The static create
 * and newInstance allow building either object directly.
 */
package kz.landavo.starbanking.usecase.transactions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class TransactionsUseCaseImpl_Factory implements Factory<TransactionsUseCaseImpl> {
  /**
   * This Provider is consulted on every get rather than cached, so the repository's lifetime is
   * set by the Provider's owner.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public TransactionsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TransactionsUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static TransactionsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new TransactionsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static TransactionsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new TransactionsUseCaseImpl(dataRepository);
  }
}
