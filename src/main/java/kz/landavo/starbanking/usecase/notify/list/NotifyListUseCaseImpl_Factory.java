/*
 * Builds NotifyListUseCaseImpl for Dagger. The factory keeps a DataRepository provider, and each
 * get() takes a repository from it and passes it to the constructor through newInstance.
 */
package kz.landavo.starbanking.usecase.notify.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class NotifyListUseCaseImpl_Factory implements Factory<NotifyListUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public NotifyListUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NotifyListUseCaseImpl get() {
    // The provider is queried on every call, so whether instances share one repository depends on
    // how that provider is scoped.
    return newInstance(dataRepositoryProvider.get());
  }

  public static NotifyListUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new NotifyListUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static NotifyListUseCaseImpl newInstance(DataRepository dataRepository) {
    return new NotifyListUseCaseImpl(dataRepository);
  }
}
