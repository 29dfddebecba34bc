/*
 * Builds RatesUseCaseImpl instances for Dagger's object graph from a provider of the repository.
 */
package kz.landavo.starbanking.usecase.rates;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class RatesUseCaseImpl_Factory implements Factory<RatesUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public RatesUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RatesUseCaseImpl get() {
    // Asks the provider on every call and returns a fresh instance each time; this factory keeps
    // no instance of its own.
    return newInstance(dataRepositoryProvider.get());
  }

  public static RatesUseCaseImpl_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new RatesUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Lets a caller build the use case from a repository it already holds, without going through a
   * provider.
   */
  public static RatesUseCaseImpl newInstance(DataRepository dataRepository) {
    return new RatesUseCaseImpl(dataRepository);
  }
}
