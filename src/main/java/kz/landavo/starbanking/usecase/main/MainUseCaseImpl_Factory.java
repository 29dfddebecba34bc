/*
 * Builds MainUseCaseImpl for Dagger. It keeps a Provider of DataRepository, and each get() takes a
 * repository from that provider and passes it to the constructor through newInstance, so every
 * call makes a new MainUseCaseImpl.
 */
package kz.landavo.starbanking.usecase.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class MainUseCaseImpl_Factory implements Factory<MainUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public MainUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public MainUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static MainUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new MainUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Builds an instance straight from a ready repository, without going through the provider.
   */
  public static MainUseCaseImpl newInstance(DataRepository dataRepository) {
    return new MainUseCaseImpl(dataRepository);
  }
}
