/*
 * Produces IdentifierListUseCaseImpl objects for Dagger by pairing a stored DataRepository
 * provider with the use case constructor.
 */
package kz.landavo.starbanking.usecase.identifier.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class IdentifierListUseCaseImpl_Factory
    implements Factory<IdentifierListUseCaseImpl> {
  /**
   * Read on every get call, because the factory never caches the repository or the use case it
   * builds.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public IdentifierListUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public IdentifierListUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor directly.
   */
  public static IdentifierListUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new IdentifierListUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static IdentifierListUseCaseImpl newInstance(DataRepository dataRepository) {
    return new IdentifierListUseCaseImpl(dataRepository);
  }
}
