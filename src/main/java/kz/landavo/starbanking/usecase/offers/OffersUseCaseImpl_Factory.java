/*
 * Creates OffersUseCaseImpl instances for Dagger by taking a DataRepository from the stored
 * provider on each get() and handing it to the constructor through newInstance.
 */
package kz.landavo.starbanking.usecase.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class OffersUseCaseImpl_Factory implements Factory<OffersUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public OffersUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public OffersUseCaseImpl get() {
    // Asks the provider for a repository on every call, so each call builds a separate use case.
    return newInstance(dataRepositoryProvider.get());
  }

  public static OffersUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new OffersUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static OffersUseCaseImpl newInstance(DataRepository dataRepository) {
    return new OffersUseCaseImpl(dataRepository);
  }
}
