/*
 * Supplies RatesUseCase objects by passing a DataRepository taken from its provider into
 * UseCaseModule.provideRatesUseCase and rejecting a null result.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.rates.RatesUseCase;

public final class UseCaseModule_ProvideRatesUseCaseFactory implements Factory<RatesUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideRatesUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RatesUseCase get() {
    // Resolves the repository only at call time, so creating the factory never touches the data
    // layer.
    return provideRatesUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRatesUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideRatesUseCaseFactory(module, dataRepositoryProvider);
  }

  /**
   * Callable without a factory when a repository is already held; it still throws
   * NullPointerException if the module returns null.
   */
  public static RatesUseCase provideRatesUseCase(UseCaseModule instance, DataRepository dataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatesUseCase(dataRepository));
  }
}
