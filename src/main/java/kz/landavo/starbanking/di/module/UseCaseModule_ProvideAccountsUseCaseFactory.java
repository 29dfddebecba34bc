/*
 * Supplies a ProductsContentUseCase to Dagger by combining a ProductsUseCase and a SessionManager
 * through UseCaseModule.provideAccountsUseCase. Both dependencies are pulled from their providers
 * on each get(), and the module's result is null-checked before it is handed back.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.starbanking.usecase.products.ProductsUseCase;
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase;

/**
 * The bound type is ProductsContentUseCase, so that is what injection sites asking for it receive,
 * even though the provide method is named for accounts.
 */
public final class UseCaseModule_ProvideAccountsUseCaseFactory implements Factory<ProductsContentUseCase> {
  private final UseCaseModule module;

  private final Provider<ProductsUseCase> productsUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public UseCaseModule_ProvideAccountsUseCaseFactory(UseCaseModule module, Provider<ProductsUseCase> productsUseCaseProvider, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.productsUseCaseProvider = productsUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ProductsContentUseCase get() {
    // ProductsUseCase is read first and SessionManager second, matching the module method's
    // parameters.
    return provideAccountsUseCase(module, productsUseCaseProvider.get(), sessionManagerProvider.get());
  }

  public static UseCaseModule_ProvideAccountsUseCaseFactory create(UseCaseModule module, Provider<ProductsUseCase> productsUseCaseProvider, Provider<SessionManager> sessionManagerProvider) {
    return new UseCaseModule_ProvideAccountsUseCaseFactory(module, productsUseCaseProvider, sessionManagerProvider);
  }

  public static ProductsContentUseCase provideAccountsUseCase(UseCaseModule instance, ProductsUseCase productsUseCase, SessionManager sessionManager) {
    // A null from the module method ends in NullPointerException rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsUseCase(productsUseCase, sessionManager));
  }
}
