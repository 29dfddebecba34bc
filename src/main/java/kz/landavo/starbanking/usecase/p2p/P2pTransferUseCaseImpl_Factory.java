/*
 * Produces P2pTransferUseCaseImpl for Dagger. The factory stores a DataRepository provider, and
 * each get() takes a repository from it and constructs the use case through newInstance.
 */
package kz.landavo.starbanking.usecase.p2p;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class P2pTransferUseCaseImpl_Factory implements Factory<P2pTransferUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public P2pTransferUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public P2pTransferUseCaseImpl get() {
    // The provider is consulted on every call, so this factory does not reuse instances.
    return newInstance(dataRepositoryProvider.get());
  }

  public static P2pTransferUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new P2pTransferUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static P2pTransferUseCaseImpl newInstance(DataRepository dataRepository) {
    return new P2pTransferUseCaseImpl(dataRepository);
  }
}
