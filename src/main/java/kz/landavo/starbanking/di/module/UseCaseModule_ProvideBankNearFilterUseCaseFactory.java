/*
 * Provides a BankNearFilterUseCase built from a DataRepository by
 * UseCaseModule.provideBankNearFilterUseCase. The repository is fetched from its provider each
 * time get() runs, and the module's return value must be non-null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.bank_near.filter.BankNearFilterUseCase;

public final class UseCaseModule_ProvideBankNearFilterUseCaseFactory implements Factory<BankNearFilterUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideBankNearFilterUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BankNearFilterUseCase get() {
    // No caching happens here. Every call asks the repository provider and the module method
    // again.
    return provideBankNearFilterUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideBankNearFilterUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideBankNearFilterUseCaseFactory(module, dataRepositoryProvider);
  }

  public static BankNearFilterUseCase provideBankNearFilterUseCase(UseCaseModule instance, DataRepository dataRepository) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideBankNearFilterUseCase(dataRepository));
  }
}
