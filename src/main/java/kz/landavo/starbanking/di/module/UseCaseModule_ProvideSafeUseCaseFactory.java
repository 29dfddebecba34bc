/*
 * Provides SafeUseCase instances by resolving a DataRepository and passing it to
 * UseCaseModule.provideSafeUseCase, throwing if that method returns null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.prolongation.SafeUseCase;

public final class UseCaseModule_ProvideSafeUseCaseFactory implements Factory<SafeUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideSafeUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SafeUseCase get() {
    // Both the provider lookup and the module call happen here, once per call, with no caching in
    // the factory.
    return provideSafeUseCase(module, dataRepositoryProvider.get());
  }

  /**
   * Only wires the factory; nothing is resolved until get().
   */
  public static UseCaseModule_ProvideSafeUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideSafeUseCaseFactory(module, dataRepositoryProvider);
  }

  /**
   * Lets callers holding a repository build the use case directly while keeping the same null
   * check.
   */
  public static SafeUseCase provideSafeUseCase(UseCaseModule instance, DataRepository dataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSafeUseCase(dataRepository));
  }
}
