/*
 * Provides a MakeTransferUseCase via UseCaseModule.provideMakeTransferUseCase, supplying a
 * RemoteRepository and an ErrorHandlerHelper. The factory stores the module and both providers,
 * and get resolves them on demand. It then routes through the static provideMakeTransferUseCase,
 * which callers with ready dependencies may also call directly.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase;

public final class UseCaseModule_ProvideMakeTransferUseCaseFactory implements Factory<MakeTransferUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> repositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideMakeTransferUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public MakeTransferUseCase get() {
    // Each get re-resolves both providers and calls the module again, so two calls may return
    // distinct use cases unless a scope wraps this factory.
    return provideMakeTransferUseCase(module, repositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideMakeTransferUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideMakeTransferUseCaseFactory(module, repositoryProvider, errorHandlerHelperProvider);
  }

  public static MakeTransferUseCase provideMakeTransferUseCase(UseCaseModule instance, RemoteRepository repository, ErrorHandlerHelper errorHandlerHelper) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMakeTransferUseCase(repository, errorHandlerHelper));
  }
}
