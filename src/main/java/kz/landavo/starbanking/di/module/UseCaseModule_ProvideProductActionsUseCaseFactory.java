/*
 * Supplies ProductActionsUseCase objects by reading a DataRepository from its provider and passing
 * it to UseCaseModule.provideProductActionsUseCase, failing fast if that method yields null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase;

public final class UseCaseModule_ProvideProductActionsUseCaseFactory implements Factory<ProductActionsUseCase> {
  private final UseCaseModule module;

  /**
   * Queried on every get(), so whatever scoping the provider applies decides whether successive
   * use cases share one repository.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideProductActionsUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ProductActionsUseCase get() {
    return provideProductActionsUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideProductActionsUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideProductActionsUseCaseFactory(module, dataRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider lookup, for callers that already have the
   * repository; it still enforces the non-null result.
   */
  public static ProductActionsUseCase provideProductActionsUseCase(UseCaseModule instance, DataRepository dataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductActionsUseCase(dataRepository));
  }
}
