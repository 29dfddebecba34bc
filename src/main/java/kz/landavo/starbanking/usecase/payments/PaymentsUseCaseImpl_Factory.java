/*
 * A Dagger factory for PaymentsUseCaseImpl. create wraps a Provider of DataRepository. Each get
 * takes a repository from that provider and hands it to newInstance, which calls the injected
 * constructor.
 */
package kz.landavo.starbanking.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class PaymentsUseCaseImpl_Factory implements Factory<PaymentsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public PaymentsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PaymentsUseCaseImpl get() {
    // A new instance is built on every call, because this factory keeps none.
    return newInstance(dataRepositoryProvider.get());
  }

  public static PaymentsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new PaymentsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Dagger and tests can call this to build the use case directly from a repository.
   */
  public static PaymentsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new PaymentsUseCaseImpl(dataRepository);
  }
}
