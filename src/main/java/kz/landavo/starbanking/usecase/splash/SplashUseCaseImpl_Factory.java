/*
 * Supplies SplashUseCaseImpl instances through a dagger Factory. get asks the held Provider for a
 * DataRepository on every call and passes it to newInstance. The static create and newInstance
 * build the factory or the use case without a Provider.
 */
package kz.landavo.starbanking.usecase.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class SplashUseCaseImpl_Factory implements Factory<SplashUseCaseImpl> {
  /**
   * This Provider is read once per get call, so a new use case may receive a different repository
   * each time.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public SplashUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SplashUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static SplashUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new SplashUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static SplashUseCaseImpl newInstance(DataRepository dataRepository) {
    return new SplashUseCaseImpl(dataRepository);
  }
}
