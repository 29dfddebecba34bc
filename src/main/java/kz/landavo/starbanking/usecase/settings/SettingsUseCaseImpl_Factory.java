/*
 * Builds SettingsUseCaseImpl for the injector from three providers: the repository, the session
 * manager and the products content use case. get asks each provider in turn and hands the results
 * to newInstance, so every call yields a new use case. create is the static entry point that wraps
 * the providers.
 */
package kz.landavo.starbanking.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase;

public final class SettingsUseCaseImpl_Factory implements Factory<SettingsUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProductsContentUseCase> accountsUseCaseProvider;

  public SettingsUseCaseImpl_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductsContentUseCase> accountsUseCaseProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsUseCaseProvider = accountsUseCaseProvider;
  }

  @Override
  public SettingsUseCaseImpl get() {
    // The provider values are passed in the constructor's parameter order, so any change to that
    // constructor's parameters must be mirrored here and in newInstance.
    return newInstance(
        dataRepositoryProvider.get(),
        sessionManagerProvider.get(),
        accountsUseCaseProvider.get());
  }

  public static SettingsUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductsContentUseCase> accountsUseCaseProvider) {
    return new SettingsUseCaseImpl_Factory(
        dataRepositoryProvider, sessionManagerProvider, accountsUseCaseProvider);
  }

  public static SettingsUseCaseImpl newInstance(
      DataRepository dataRepository,
      SessionManager sessionManager,
      ProductsContentUseCase accountsUseCase) {
    return new SettingsUseCaseImpl(dataRepository, sessionManager, accountsUseCase);
  }
}
