/*
 * Builds InvoiceUseCaseImpl objects for Dagger. get asks the stored DataRepository provider for a
 * repository on every call and passes it to newInstance, which runs the constructor, so this
 * factory caches nothing.
 */
package kz.landavo.starbanking.usecase.invoice.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class InvoiceUseCaseImpl_Factory implements Factory<InvoiceUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public InvoiceUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public InvoiceUseCaseImpl get() {
    // Each get returns a new InvoiceUseCaseImpl. Any reuse of one instance must happen outside
    // this factory.
    return newInstance(dataRepositoryProvider.get());
  }

  public static InvoiceUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new InvoiceUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static InvoiceUseCaseImpl newInstance(DataRepository dataRepository) {
    return new InvoiceUseCaseImpl(dataRepository);
  }
}
