/*
 * Supplies ContactsUseCaseImpl objects to a Dagger graph. create wraps a DataRepository provider,
 * and get resolves a repository from it and hands that to newInstance, which calls the
 * constructor.
 */
package kz.landavo.starbanking.usecase.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class ContactsUseCaseImpl_Factory implements Factory<ContactsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ContactsUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ContactsUseCaseImpl get() {
    // Each get call constructs a new ContactsUseCaseImpl, and this factory keeps no instance
    // between calls.
    return newInstance(dataRepositoryProvider.get());
  }

  public static ContactsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new ContactsUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static ContactsUseCaseImpl newInstance(DataRepository dataRepository) {
    return new ContactsUseCaseImpl(dataRepository);
  }
}
