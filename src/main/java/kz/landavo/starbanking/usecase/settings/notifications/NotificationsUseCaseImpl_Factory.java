/*
 * Supplies NotificationsUseCaseImpl instances and reads the repository from its provider on each
 * get call.
 */
package kz.landavo.starbanking.usecase.settings.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class NotificationsUseCaseImpl_Factory implements Factory<NotificationsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public NotificationsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NotificationsUseCaseImpl get() {
    // A new use case is built on every call, so the phone number and e-mail address one instance
    // remembers are not seen by another instance obtained here.
    return newInstance(dataRepositoryProvider.get());
  }

  public static NotificationsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new NotificationsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static NotificationsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new NotificationsUseCaseImpl(dataRepository);
  }
}
