/*
 * Supplies PrefExchangeUseCase instances by pulling a remote repository, a DAO helper, a
 * save-entity helper and an error handler from their providers and passing them to
 * UseCaseModule.providePrefExchangeUseCase. get() resolves the dependencies afresh on every call.
 * The static method rejects a null result, so a module method that returns null fails when the use
 * case is requested rather than later.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCase;

public final class UseCaseModule_ProvidePrefExchangeUseCaseFactory implements Factory<PrefExchangeUseCase> {
  /**
   * Module whose method builds the use case; it is never replaced after construction.
   */
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  /**
   * Parameter order here puts the DAO helper second, unlike the payment and template factories;
   * create() and any direct caller must pass providers in exactly this order.
   */
  public UseCaseModule_ProvidePrefExchangeUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public PrefExchangeUseCase get() {
    return providePrefExchangeUseCase(module, remoteRepositoryProvider.get(), daoHelperProvider.get(), saveEntityHelperProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvidePrefExchangeUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvidePrefExchangeUseCaseFactory(module, remoteRepositoryProvider, daoHelperProvider, saveEntityHelperProvider, errorHandlerHelperProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
   * null; otherwise it returns the same object unchanged.
   */
  public static PrefExchangeUseCase providePrefExchangeUseCase(UseCaseModule instance, RemoteRepository remoteRepository, DaoHelper daoHelper, SaveEntityHelper saveEntityHelper, ErrorHandlerHelper errorHandlerHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefExchangeUseCase(remoteRepository, daoHelper, saveEntityHelper, errorHandlerHelper));
  }
}
