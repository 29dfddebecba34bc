/*
 * Dagger Factory for BankNearFilterUseCaseImpl: get pulls a DataRepository from the provider on
 * each call and builds a new use case around it. create wraps a provider in a factory, and
 * newInstance builds directly from a given repository without any provider.
 */
package kz.landavo.starbanking.usecase.bank_near.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class BankNearFilterUseCaseImpl_Factory implements Factory<BankNearFilterUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public BankNearFilterUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BankNearFilterUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static BankNearFilterUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new BankNearFilterUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static BankNearFilterUseCaseImpl newInstance(DataRepository dataRepository) {
    return new BankNearFilterUseCaseImpl(dataRepository);
  }
}
