/*
 * A Dagger factory for PreLoginUseCaseImpl. create stores a Provider of DataRepository. Each get
 * takes a repository from that provider and passes it to newInstance, which calls the injected
 * constructor.
 */
package kz.landavo.starbanking.usecase.pre_login;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class PreLoginUseCaseImpl_Factory implements Factory<PreLoginUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public PreLoginUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PreLoginUseCaseImpl get() {
    // Each call builds a new instance with a repository taken from the provider.
    return newInstance(dataRepositoryProvider.get());
  }

  public static PreLoginUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new PreLoginUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static PreLoginUseCaseImpl newInstance(DataRepository dataRepository) {
    return new PreLoginUseCaseImpl(dataRepository);
  }
}
