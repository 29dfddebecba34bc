/*
 * Gives Dagger a BankNearUseCase by passing a DataRepository to
 * UseCaseModule.provideBankNearUseCase. The dependency stays behind its Provider until get() is
 * called, and the module's return value is null-checked afterwards.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.bank_near.BankNearUseCase;

public final class UseCaseModule_ProvideBankNearUseCaseFactory implements Factory<BankNearUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideBankNearUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BankNearUseCase get() {
    // The repository is resolved fresh on each call, so this factory never holds a DataRepository
    // itself.
    return provideBankNearUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideBankNearUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideBankNearUseCaseFactory(module, dataRepositoryProvider);
  }

  public static BankNearUseCase provideBankNearUseCase(UseCaseModule instance, DataRepository dataRepository) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBankNearUseCase(dataRepository));
  }
}
