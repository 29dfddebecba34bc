/*
 * Builds deprecated IncomingTransferUseCaseImpl objects for Dagger. get pulls a DataRepository
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package kz.landavo.starbanking.usecase.incoming_transfer;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class IncomingTransferUseCaseImpl_Factory
    implements Factory<IncomingTransferUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public IncomingTransferUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public IncomingTransferUseCaseImpl get() {
    // Each call makes a new use case around whatever repository the provider returns at that
    // moment.
    return newInstance(dataRepositoryProvider.get());
  }

  public static IncomingTransferUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new IncomingTransferUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static IncomingTransferUseCaseImpl newInstance(DataRepository dataRepository) {
    return new IncomingTransferUseCaseImpl(dataRepository);
  }
}
