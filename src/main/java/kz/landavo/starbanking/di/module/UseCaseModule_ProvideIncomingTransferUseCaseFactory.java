/*
 * Supplies an IncomingTransferUseCase from UseCaseModule.provideIncomingTransferUseCase, feeding
 * it a RemoteRepository, a DaoHelper, a SaveEntityHelper and an ErrorHandlerHelper. The factory
 * keeps the module plus one provider per dependency and resolves them only when get runs, so
 * building the factory touches none of the four. The static provideIncomingTransferUseCase
 * performs the module call and the null check, and get routes through it.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.transfers.IncomingTransferUseCase;

public final class UseCaseModule_ProvideIncomingTransferUseCaseFactory implements Factory<IncomingTransferUseCase> {
  /**
   * Module instance reused by every get; its provideIncomingTransferUseCase decides how the four
   * dependencies are combined.
   */
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideIncomingTransferUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public IncomingTransferUseCase get() {
    // Arguments are evaluated left to right, so on each call the providers are asked in the order
    // remote repository, DAO helper, save helper, error handler, matching the module method's
    // parameter list.
    return provideIncomingTransferUseCase(module, remoteRepositoryProvider.get(), daoHelperProvider.get(), saveEntityHelperProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideIncomingTransferUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideIncomingTransferUseCaseFactory(module, remoteRepositoryProvider, daoHelperProvider, saveEntityHelperProvider, errorHandlerHelperProvider);
  }

  public static IncomingTransferUseCase provideIncomingTransferUseCase(UseCaseModule instance, RemoteRepository remoteRepository, DaoHelper daoHelper, SaveEntityHelper saveEntityHelper, ErrorHandlerHelper errorHandlerHelper) {
    // Throws NullPointerException if the module returns null, so injection sites never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideIncomingTransferUseCase(remoteRepository, daoHelper, saveEntityHelper, errorHandlerHelper));
  }
}
