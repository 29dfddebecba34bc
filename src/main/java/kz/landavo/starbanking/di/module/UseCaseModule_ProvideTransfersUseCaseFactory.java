/*
 * Dagger factory that builds a TransfersUseCase by calling UseCaseModule.provideTransfersUseCase
 * with a remote repository, an error handler helper, a save-entity helper and a DAO helper. The
 * constructor only stores the module and the four providers, and nothing is resolved until get().
 * get() then pulls one value from each provider and passes them, in that fixed order, through the
 * static provideTransfersUseCase.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase;

public final class UseCaseModule_ProvideTransfersUseCaseFactory implements Factory<TransfersUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> repositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  /**
   * The argument order here, in create and in the module method call must stay the same, since two
   * of the providers could be swapped only by type.
   */
  public UseCaseModule_ProvideTransfersUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<DaoHelper> daoHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
  }

  @Override
  public TransfersUseCase get() {
    // Keeps no instance: each call asks every provider again and calls the module method again.
    return provideTransfersUseCase(module, repositoryProvider.get(), errorHandlerHelperProvider.get(), saveEntityHelperProvider.get(), daoHelperProvider.get());
  }

  public static UseCaseModule_ProvideTransfersUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<DaoHelper> daoHelperProvider) {
    return new UseCaseModule_ProvideTransfersUseCaseFactory(module, repositoryProvider, errorHandlerHelperProvider, saveEntityHelperProvider, daoHelperProvider);
  }

  public static TransfersUseCase provideTransfersUseCase(UseCaseModule instance, RemoteRepository repository, ErrorHandlerHelper errorHandlerHelper, SaveEntityHelper saveEntityHelper, DaoHelper daoHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null use case never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTransfersUseCase(repository, errorHandlerHelper, saveEntityHelper, daoHelper));
  }
}
