/*
 * Produces a CreditReportUseCase for Dagger from a DataRepository via
 * UseCaseModule.provideCreditReportUseCase. The repository is resolved lazily inside get(), and
 * the module's return value must not be null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.credit_report.CreditReportUseCase;

public final class UseCaseModule_ProvideCreditReportUseCaseFactory implements Factory<CreditReportUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideCreditReportUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CreditReportUseCase get() {
    // Each call fetches the repository again, and this factory does no caching of its own.
    return provideCreditReportUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCreditReportUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideCreditReportUseCaseFactory(module, dataRepositoryProvider);
  }

  public static CreditReportUseCase provideCreditReportUseCase(UseCaseModule instance, DataRepository dataRepository) {
    // A null from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditReportUseCase(dataRepository));
  }
}
