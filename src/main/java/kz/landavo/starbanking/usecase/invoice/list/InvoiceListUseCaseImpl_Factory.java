/*
 * Builds InvoiceListUseCaseImpl objects for Dagger. get takes a repository from the stored
 * provider each time and hands it to newInstance, so every call yields a new use case and nothing
 * is kept here.
 */
package kz.landavo.starbanking.usecase.invoice.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class InvoiceListUseCaseImpl_Factory implements Factory<InvoiceListUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public InvoiceListUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public InvoiceListUseCaseImpl get() {
    // No instance is cached, so callers needing a single shared use case must hold on to the
    // result themselves.
    return newInstance(dataRepositoryProvider.get());
  }

  public static InvoiceListUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new InvoiceListUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static InvoiceListUseCaseImpl newInstance(DataRepository dataRepository) {
    return new InvoiceListUseCaseImpl(dataRepository);
  }
}
