/*
 * Supplies RootUseCaseImpl instances to the injector and takes a repository from the provider on
 * each get call. create wraps a provider, while newInstance builds directly from a repository
 * already in hand.
 */
package kz.landavo.starbanking.usecase.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class RootUseCaseImpl_Factory implements Factory<RootUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public RootUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RootUseCaseImpl get() {
    // Nothing is cached, so every get call builds a new use case around the repository the
    // provider returns at that moment.
    return newInstance(dataRepositoryProvider.get());
  }

  public static RootUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new RootUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static RootUseCaseImpl newInstance(DataRepository dataRepository) {
    return new RootUseCaseImpl(dataRepository);
  }
}
