/*
 * Provides an ExchangeUseCase by handing a RemoteRepository and an ErrorHandlerHelper to
 * UseCaseModule.provideExchangeUseCase. Both dependencies are resolved fresh on each get() and not
 * at construction, so the factory itself holds only lazy references. The module's result passes
 * through a null check before it is returned to the object graph.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase;

public final class UseCaseModule_ProvideExchangeUseCaseFactory implements Factory<ExchangeUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideExchangeUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public ExchangeUseCase get() {
    // Repository first, error helper second, matching the module method's signature.
    return provideExchangeUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideExchangeUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    // Builds a factory without resolving either provider.
    return new UseCaseModule_ProvideExchangeUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static ExchangeUseCase provideExchangeUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // NullPointerException results if the module hands back null, so callers never see a null
    // ExchangeUseCase.
    return Preconditions.checkNotNullFromProvides(instance.provideExchangeUseCase(remoteRepository, errorHandlerHelper));
  }
}
