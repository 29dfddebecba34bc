/*
 * Supplies a CurrencyUseCase to the graph by passing a RemoteRepository and an ErrorHandlerHelper
 * to UseCaseModule.provideCurrencyUseCase. The factory keeps the module and both providers for its
 * whole life and resolves the providers on every get(). The result is rejected if null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.transfers.CurrencyUseCase;

public final class UseCaseModule_ProvideCurrencyUseCaseFactory implements Factory<CurrencyUseCase> {
  private final UseCaseModule module;

  /**
   * Provider for the RemoteRepository, which is the module method's first parameter.
   */
  private final Provider<RemoteRepository> repositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideCurrencyUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public CurrencyUseCase get() {
    // Both lookups happen on every call, so the factory never holds a resolved dependency.
    return provideCurrencyUseCase(module, repositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideCurrencyUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideCurrencyUseCaseFactory(module, repositoryProvider, errorHandlerHelperProvider);
  }

  public static CurrencyUseCase provideCurrencyUseCase(UseCaseModule instance, RemoteRepository repository, ErrorHandlerHelper errorHandlerHelper) {
    // Converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyUseCase(repository, errorHandlerHelper));
  }
}
