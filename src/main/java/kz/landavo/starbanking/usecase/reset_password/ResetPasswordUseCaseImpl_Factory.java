/*
 * Dagger factory that produces ResetPasswordUseCaseImpl from a repository provider.
 */
package kz.landavo.starbanking.usecase.reset_password;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class ResetPasswordUseCaseImpl_Factory implements Factory<ResetPasswordUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ResetPasswordUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ResetPasswordUseCaseImpl get() {
    // Returns a new instance on each call, and step one's key and iin stay in that instance, so
    // both steps of one reset must use the same object.
    return newInstance(dataRepositoryProvider.get());
  }

  public static ResetPasswordUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new ResetPasswordUseCaseImpl_Factory(dataRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already has.
   */
  public static ResetPasswordUseCaseImpl newInstance(DataRepository dataRepository) {
    return new ResetPasswordUseCaseImpl(dataRepository);
  }
}
