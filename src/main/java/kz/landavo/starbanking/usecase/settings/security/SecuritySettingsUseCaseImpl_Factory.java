/*
 * Supplies SecuritySettingsUseCaseImpl instances and takes the repository from its provider each
 * time get is called.
 */
package kz.landavo.starbanking.usecase.settings.security;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class SecuritySettingsUseCaseImpl_Factory implements Factory<SecuritySettingsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public SecuritySettingsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SecuritySettingsUseCaseImpl get() {
    // Nothing is cached, so each get call constructs another use case around the repository the
    // provider returns at that moment.
    return newInstance(dataRepositoryProvider.get());
  }

  public static SecuritySettingsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new SecuritySettingsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static SecuritySettingsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new SecuritySettingsUseCaseImpl(dataRepository);
  }
}
