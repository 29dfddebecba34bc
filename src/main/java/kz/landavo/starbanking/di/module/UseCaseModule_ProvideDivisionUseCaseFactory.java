/*
 * Builds a DivisionUseCase for Dagger from four collaborators: a RemoteRepository, a
 * SaveEntityHelper, an ErrorHandlerHelper and a DaoHelper. get() resolves them in that order and
 * passes them to UseCaseModule.provideDivisionUseCase, then null-checks the result. Nothing is
 * built when the factory is created, only when get() runs.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;

public final class UseCaseModule_ProvideDivisionUseCaseFactory implements Factory<DivisionUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  /**
   * The DaoHelper comes last here, whereas the accounts-info factory passes it second. The order
   * follows each module method's own parameter list.
   */
  private final Provider<DaoHelper> daoHelperProvider;

  public UseCaseModule_ProvideDivisionUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<DaoHelper> daoHelperProvider) {
    // Only provider references are saved, and no dependency is resolved or validated yet.
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
  }

  @Override
  public DivisionUseCase get() {
    // Four provider reads per call, evaluated left to right. If, say, the SaveEntityHelper
    // provider throws, the error and DAO helpers are never requested.
    return provideDivisionUseCase(module, remoteRepositoryProvider.get(), saveEntityHelperProvider.get(), errorHandlerHelperProvider.get(), daoHelperProvider.get());
  }

  public static UseCaseModule_ProvideDivisionUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<DaoHelper> daoHelperProvider) {
    // Static creation path equal to the constructor, with the same argument order.
    return new UseCaseModule_ProvideDivisionUseCaseFactory(module, remoteRepositoryProvider, saveEntityHelperProvider, errorHandlerHelperProvider, daoHelperProvider);
  }

  public static DivisionUseCase provideDivisionUseCase(UseCaseModule instance, RemoteRepository remoteRepository, SaveEntityHelper saveEntityHelper, ErrorHandlerHelper errorHandlerHelper, DaoHelper daoHelper) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDivisionUseCase(remoteRepository, saveEntityHelper, errorHandlerHelper, daoHelper));
  }
}
