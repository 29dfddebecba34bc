/*
 * Builds NotifyDetailUseCaseImpl for Dagger. It holds a Provider of DataRepository, and each get()
 * takes a repository from that provider and passes it to the constructor through newInstance, so
 * every call creates a new NotifyDetailUseCaseImpl rather than reusing one.
 */
package kz.landavo.starbanking.usecase.notify.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class NotifyDetailUseCaseImpl_Factory implements Factory<NotifyDetailUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public NotifyDetailUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NotifyDetailUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static NotifyDetailUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new NotifyDetailUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Builds an instance from a repository passed in directly, without consulting the provider.
   */
  public static NotifyDetailUseCaseImpl newInstance(DataRepository dataRepository) {
    return new NotifyDetailUseCaseImpl(dataRepository);
  }
}
