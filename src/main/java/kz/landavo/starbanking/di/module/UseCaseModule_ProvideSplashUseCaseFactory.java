/*
 * Supplies SplashUseCase objects by passing a DataRepository from its provider into
 * UseCaseModule.provideSplashUseCase, rejecting a null result.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.splash.SplashUseCase;

public final class UseCaseModule_ProvideSplashUseCaseFactory implements Factory<SplashUseCase> {
  private final UseCaseModule module;

  /**
   * Fetched through the provider at call time rather than held as a value.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideSplashUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SplashUseCase get() {
    // Looks up the repository and calls the module on every invocation; the factory caches
    // nothing.
    return provideSplashUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSplashUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideSplashUseCaseFactory(module, dataRepositoryProvider);
  }

  /**
   * Static path that skips providers and still enforces the non-null rule.
   */
  public static SplashUseCase provideSplashUseCase(UseCaseModule instance, DataRepository dataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplashUseCase(dataRepository));
  }
}
