package kz.landavo.starbanking.usecase.universal;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class UniversalUseCaseImpl_Factory implements Factory<UniversalUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public UniversalUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public UniversalUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static UniversalUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new UniversalUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static UniversalUseCaseImpl newInstance(DataRepository dataRepository) {
    return new UniversalUseCaseImpl(dataRepository);
  }
}
