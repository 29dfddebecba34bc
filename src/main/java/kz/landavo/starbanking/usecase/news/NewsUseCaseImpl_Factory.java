/*
 * Builds NewsUseCaseImpl for Dagger. It stores a Provider of DataRepository, and each get() takes
 * a repository from that provider and passes it to the constructor through newInstance, so every
 * call returns a new NewsUseCaseImpl.
 */
package kz.landavo.starbanking.usecase.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class NewsUseCaseImpl_Factory implements Factory<NewsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public NewsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NewsUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static NewsUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new NewsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Builds an instance straight from a given repository, without the provider.
   */
  public static NewsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new NewsUseCaseImpl(dataRepository);
  }
}
