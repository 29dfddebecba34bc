/*
 * Produces StatementsUseCase instances by combining a DataRepository with a DAO helper, a
 * save-entity helper and an error handler, each resolved from its provider and passed to
 * UseCaseModule.provideStatementsUseCase. Unlike the payment and template factories, it takes a
 * DataRepository instead of a RemoteRepository. Every get() resolves all four dependencies in
 * parameter order and runs the module method again. A null result is turned into a
 * NullPointerException.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.products.StatementsUseCase;

public final class UseCaseModule_ProvideStatementsUseCaseFactory implements Factory<StatementsUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved first on each call.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  /**
   * Constructor order is repository, DAO helper, save helper, error handler; create() and the
   * static method use the same order, which the module method expects.
   */
  public UseCaseModule_ProvideStatementsUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public StatementsUseCase get() {
    // If an earlier provider throws, later ones are never queried and no use case is built.
    return provideStatementsUseCase(module, dataRepositoryProvider.get(), daoHelperProvider.get(), saveEntityHelperProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideStatementsUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideStatementsUseCaseFactory(module, dataRepositoryProvider, daoHelperProvider, saveEntityHelperProvider, errorHandlerHelperProvider);
  }

  public static StatementsUseCase provideStatementsUseCase(UseCaseModule instance, DataRepository dataRepository, DaoHelper daoHelper, SaveEntityHelper saveEntityHelper, ErrorHandlerHelper errorHandlerHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatementsUseCase(dataRepository, daoHelper, saveEntityHelper, errorHandlerHelper));
  }
}
