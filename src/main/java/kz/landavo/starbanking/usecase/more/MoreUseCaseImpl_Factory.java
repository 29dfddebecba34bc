/*
 * Builds MoreUseCaseImpl for Dagger. It holds a Provider of DataRepository, and on each get() it
 * takes a repository from that provider and hands it to the constructor through newInstance, so
 * every call yields a new MoreUseCaseImpl.
 */
package kz.landavo.starbanking.usecase.more;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class MoreUseCaseImpl_Factory implements Factory<MoreUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public MoreUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public MoreUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static MoreUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new MoreUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Builds an instance directly from a repository the caller already has, skipping the provider.
   */
  public static MoreUseCaseImpl newInstance(DataRepository dataRepository) {
    return new MoreUseCaseImpl(dataRepository);
  }
}
