/*
 * Supplies a MakeP2pTransferUseCase from UseCaseModule.provideMakeP2pTransferUseCase with a
 * RemoteRepository and an ErrorHandlerHelper. The factory captures the module and both providers
 * and resolves them in get. It then defers to the static provideMakeP2pTransferUseCase, which does
 * the module call and the non-null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase;

public final class UseCaseModule_ProvideMakeP2pTransferUseCaseFactory implements Factory<MakeP2pTransferUseCase> {
  private final UseCaseModule module;

  /**
   * Provider of the RemoteRepository passed as the module method's first argument.
   */
  private final Provider<RemoteRepository> repositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideMakeP2pTransferUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public MakeP2pTransferUseCase get() {
    // Both providers and the module are invoked afresh on every call; no result is cached.
    return provideMakeP2pTransferUseCase(module, repositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideMakeP2pTransferUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideMakeP2pTransferUseCaseFactory(module, repositoryProvider, errorHandlerHelperProvider);
  }

  public static MakeP2pTransferUseCase provideMakeP2pTransferUseCase(UseCaseModule instance, RemoteRepository repository, ErrorHandlerHelper errorHandlerHelper) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMakeP2pTransferUseCase(repository, errorHandlerHelper));
  }
}
