/*
 * Provides SafeUseCaseImpl instances for dependency injection. get() pulls a DataRepository from
 * the stored provider and hands it to newInstance, which calls the injected constructor; create
 * builds the factory itself around that provider. A new use case object comes back on every get()
 * call.
 */
package kz.landavo.starbanking.usecase.prolongation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class SafeUseCaseImpl_Factory implements Factory<SafeUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public SafeUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SafeUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static SafeUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new SafeUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static SafeUseCaseImpl newInstance(DataRepository dataRepository) {
    return new SafeUseCaseImpl(dataRepository);
  }
}
