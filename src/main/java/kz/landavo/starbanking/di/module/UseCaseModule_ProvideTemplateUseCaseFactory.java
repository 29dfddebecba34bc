/*
 * Supplies TemplateUseCase instances by resolving a remote repository, a save-entity helper, an
 * error handler and a DAO helper from their providers and passing them to
 * UseCaseModule.provideTemplateUseCase. It takes the same four dependency types in the same order
 * as the payment factory. create() only wires references, while each get() resolves the
 * dependencies and calls the module method again. The static method rejects a null return with a
 * NullPointerException.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.templates.TemplateUseCase;

public final class UseCaseModule_ProvideTemplateUseCaseFactory implements Factory<TemplateUseCase> {
  /**
   * Module instance that does the actual construction; shared by all get() calls.
   */
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  public UseCaseModule_ProvideTemplateUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<DaoHelper> daoHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
  }

  @Override
  public TemplateUseCase get() {
    // Providers are queried left to right, repository first and DAO helper last.
    return provideTemplateUseCase(module, remoteRepositoryProvider.get(), saveEntityHelperProvider.get(), errorHandlerHelperProvider.get(), daoHelperProvider.get());
  }

  public static UseCaseModule_ProvideTemplateUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<DaoHelper> daoHelperProvider) {
    return new UseCaseModule_ProvideTemplateUseCaseFactory(module, remoteRepositoryProvider, saveEntityHelperProvider, errorHandlerHelperProvider, daoHelperProvider);
  }

  /**
   * Usable directly by callers that already hold all four dependencies; the argument order must
   * match the module method.
   */
  public static TemplateUseCase provideTemplateUseCase(UseCaseModule instance, RemoteRepository remoteRepository, SaveEntityHelper saveEntityHelper, ErrorHandlerHelper errorHandlerHelper, DaoHelper daoHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemplateUseCase(remoteRepository, saveEntityHelper, errorHandlerHelper, daoHelper));
  }
}
