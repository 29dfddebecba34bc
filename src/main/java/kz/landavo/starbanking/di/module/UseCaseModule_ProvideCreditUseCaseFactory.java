/*
 * Builds a CreditUseCase from a RemoteRepository and an ErrorHandlerHelper by calling
 * UseCaseModule.provideCreditUseCase. Both dependencies stay behind providers until get() runs,
 * and the result is null-checked before it reaches injection sites.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.CreditUseCase;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;

public final class UseCaseModule_ProvideCreditUseCaseFactory implements Factory<CreditUseCase> {
  private final UseCaseModule module;

  /**
   * Holds a RemoteRepository provider despite the general name. It is the first argument passed to
   * the module.
   */
  private final Provider<RemoteRepository> repositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideCreditUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public CreditUseCase get() {
    // The repository is resolved before the error helper, and a failure in the first skips the
    // second.
    return provideCreditUseCase(module, repositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideCreditUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideCreditUseCaseFactory(module, repositoryProvider, errorHandlerHelperProvider);
  }

  public static CreditUseCase provideCreditUseCase(UseCaseModule instance, RemoteRepository repository, ErrorHandlerHelper errorHandlerHelper) {
    // NullPointerException is thrown if provideCreditUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditUseCase(repository, errorHandlerHelper));
  }
}
