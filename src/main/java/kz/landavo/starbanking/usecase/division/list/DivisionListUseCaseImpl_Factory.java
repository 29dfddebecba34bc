/*
 * Lets Dagger build DivisionListUseCaseImpl: get asks the stored provider for a DataRepository and
 * passes it to newInstance.
 */
package kz.landavo.starbanking.usecase.division.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class DivisionListUseCaseImpl_Factory implements Factory<DivisionListUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DivisionListUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DivisionListUseCaseImpl get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static DivisionListUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new DivisionListUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * newInstance skips the provider, so code that already holds a repository can build the use case
   * directly without going through get or create.
   */
  public static DivisionListUseCaseImpl newInstance(DataRepository dataRepository) {
    return new DivisionListUseCaseImpl(dataRepository);
  }
}
