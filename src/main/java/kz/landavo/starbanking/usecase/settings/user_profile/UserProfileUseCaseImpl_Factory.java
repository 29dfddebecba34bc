/*
 * Supplies UserProfileUseCaseImpl instances through a dagger Factory. Each get pulls a
 * DataRepository from the held Provider and hands it to newInstance. The static create and
 * newInstance methods let callers build the factory or the use case directly.
 */
package kz.landavo.starbanking.usecase.settings.user_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class UserProfileUseCaseImpl_Factory implements Factory<UserProfileUseCaseImpl> {
  /**
   * The Provider is queried anew on every get, so whoever supplies the Provider decides whether
   * instances share one repository.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public UserProfileUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public UserProfileUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static UserProfileUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new UserProfileUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static UserProfileUseCaseImpl newInstance(DataRepository dataRepository) {
    return new UserProfileUseCaseImpl(dataRepository);
  }
}
