/*
 * Produces SettingsUseCase instances from a DataRepository, a SessionManager and a
 * ProductsContentUseCase, each taken from its provider and passed to
 * UseCaseModule.provideSettingsUseCase. get() resolves the three in parameter order on every call,
 * and the factory caches nothing between calls. The module's result is checked for null before it
 * is returned.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.starbanking.usecase.settings.SettingsUseCase;
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase;

public final class UseCaseModule_ProvideSettingsUseCaseFactory implements Factory<SettingsUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Resolved second, between the repository and the products content use case.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Despite its name, this provider supplies a ProductsContentUseCase, which the module method
   * receives as its third argument.
   */
  private final Provider<ProductsContentUseCase> productsUseCaseProvider;

  public UseCaseModule_ProvideSettingsUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<ProductsContentUseCase> productsUseCaseProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
  }

  @Override
  public SettingsUseCase get() {
    // Dependencies resolve in order repository, session manager, products content use case; a
    // failure in any provider stops construction before the module is called.
    return provideSettingsUseCase(module, dataRepositoryProvider.get(), sessionManagerProvider.get(), productsUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideSettingsUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<ProductsContentUseCase> productsUseCaseProvider) {
    return new UseCaseModule_ProvideSettingsUseCaseFactory(module, dataRepositoryProvider, sessionManagerProvider, productsUseCaseProvider);
  }

  public static SettingsUseCase provideSettingsUseCase(UseCaseModule instance, DataRepository dataRepository, SessionManager sessionManager, ProductsContentUseCase productsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsUseCase(dataRepository, sessionManager, productsUseCase));
  }
}
