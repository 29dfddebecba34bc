/*
 * Builds NewsDetailsUseCaseImpl for Dagger. It keeps a Provider of DataRepository, and on each
 * get() it takes a repository from that provider and hands it to the constructor through
 * newInstance, so each call produces a new NewsDetailsUseCaseImpl.
 */
package kz.landavo.starbanking.usecase.news_details;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class NewsDetailsUseCaseImpl_Factory implements Factory<NewsDetailsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public NewsDetailsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NewsDetailsUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static NewsDetailsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new NewsDetailsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Builds an instance from a repository the caller supplies directly, bypassing the provider.
   */
  public static NewsDetailsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new NewsDetailsUseCaseImpl(dataRepository);
  }
}
