/*
 * Dagger Factory for BaseUseCaseImpl: get asks the provider for a repository on each call and
 * passes it to the constructor, so every call returns a new instance. create wraps a provider, and
 * newInstance builds one straight from a repository.
 */
package kz.landavo.starbanking.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class BaseUseCaseImpl_Factory implements Factory<BaseUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public BaseUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BaseUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static BaseUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new BaseUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static BaseUseCaseImpl newInstance(DataRepository dataRepository) {
    return new BaseUseCaseImpl(dataRepository);
  }
}
