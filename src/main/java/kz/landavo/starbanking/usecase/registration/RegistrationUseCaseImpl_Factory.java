/*
 * Supplies RegistrationUseCaseImpl objects to Dagger from a repository provider.
 */
package kz.landavo.starbanking.usecase.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class RegistrationUseCaseImpl_Factory implements Factory<RegistrationUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public RegistrationUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RegistrationUseCaseImpl get() {
    // Creates a new instance on every call, and the keys live in instance fields, so all the steps
    // of one registration must go through the same instance.
    return newInstance(dataRepositoryProvider.get());
  }

  public static RegistrationUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new RegistrationUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Builds the use case directly from a given repository, without a provider.
   */
  public static RegistrationUseCaseImpl newInstance(DataRepository dataRepository) {
    return new RegistrationUseCaseImpl(dataRepository);
  }
}
