/*
 * Supplies TransferUseCaseImpl instances through a dagger Factory. Each get takes a DataRepository
 * from the held Provider and passes it to newInstance. The static create and newInstance build the
 * factory or the use case directly when no injector is involved.
 */
package kz.landavo.starbanking.usecase.transfer;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class TransferUseCaseImpl_Factory implements Factory<TransferUseCaseImpl> {
  /**
   * This Provider is queried on every get, so whether transfer use cases share one repository
   * depends on how the Provider was bound.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public TransferUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TransferUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static TransferUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new TransferUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static TransferUseCaseImpl newInstance(DataRepository dataRepository) {
    return new TransferUseCaseImpl(dataRepository);
  }
}
