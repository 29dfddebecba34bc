/*
 * Creates ProductsUseCase objects from a single DataRepository dependency via
 * UseCaseModule.provideProductsUseCase, with a null check on the module's result.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.products.ProductsUseCase;

public final class UseCaseModule_ProvideProductsUseCaseFactory implements Factory<ProductsUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideProductsUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ProductsUseCase get() {
    // Each call fetches the repository and invokes the module method again; nothing is cached in
    // this factory.
    return provideProductsUseCase(module, dataRepositoryProvider.get());
  }

  /**
   * Static builder that only stores the module and provider; no dependency is resolved until get()
   * runs.
   */
  public static UseCaseModule_ProvideProductsUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideProductsUseCaseFactory(module, dataRepositoryProvider);
  }

  public static ProductsUseCase provideProductsUseCase(UseCaseModule instance, DataRepository dataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductsUseCase(dataRepository));
  }
}
