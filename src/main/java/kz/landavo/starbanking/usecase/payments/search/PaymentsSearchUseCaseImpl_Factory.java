/*
 * A Dagger factory for PaymentsSearchUseCaseImpl. create stores a Provider of DataRepository. Each
 * get takes a repository from that provider and passes it to newInstance, which runs the injected
 * constructor.
 */
package kz.landavo.starbanking.usecase.payments.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class PaymentsSearchUseCaseImpl_Factory implements Factory<PaymentsSearchUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public PaymentsSearchUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PaymentsSearchUseCaseImpl get() {
    // A fresh use case is built for each request, since no instance is kept here.
    return newInstance(dataRepositoryProvider.get());
  }

  public static PaymentsSearchUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new PaymentsSearchUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * This static entry point lets callers build the use case from a repository without a provider.
   */
  public static PaymentsSearchUseCaseImpl newInstance(DataRepository dataRepository) {
    return new PaymentsSearchUseCaseImpl(dataRepository);
  }
}
