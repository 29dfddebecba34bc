/*
 * Dagger Factory for BankNearUseCaseImpl: get fetches a repository from the provider and calls the
 * constructor, so it returns a new object on every call. Keeping one shared instance, as the
 * class's Singleton scope asks, must therefore happen outside this factory.
 */
package kz.landavo.starbanking.usecase.bank_near;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class BankNearUseCaseImpl_Factory implements Factory<BankNearUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public BankNearUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BankNearUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static BankNearUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new BankNearUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static BankNearUseCaseImpl newInstance(DataRepository dataRepository) {
    return new BankNearUseCaseImpl(dataRepository);
  }
}
