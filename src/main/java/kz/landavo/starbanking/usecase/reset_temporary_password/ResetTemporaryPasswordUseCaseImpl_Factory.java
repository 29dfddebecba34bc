/*
 * Dagger factory that builds ResetTemporaryPasswordUseCaseImpl from a provider of the repository.
 */
package kz.landavo.starbanking.usecase.reset_temporary_password;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class ResetTemporaryPasswordUseCaseImpl_Factory
    implements Factory<ResetTemporaryPasswordUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ResetTemporaryPasswordUseCaseImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ResetTemporaryPasswordUseCaseImpl get() {
    // Fetches the repository from the provider and makes a new use case on each call; the class
    // holds no state, so separate instances behave alike.
    return newInstance(dataRepositoryProvider.get());
  }

  public static ResetTemporaryPasswordUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    // create wraps a provider so the factory can be wired into the graph.
    return new ResetTemporaryPasswordUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * newInstance skips the provider and builds the use case from a repository the caller already
   * has.
   */
  public static ResetTemporaryPasswordUseCaseImpl newInstance(DataRepository dataRepository) {
    return new ResetTemporaryPasswordUseCaseImpl(dataRepository);
  }
}
