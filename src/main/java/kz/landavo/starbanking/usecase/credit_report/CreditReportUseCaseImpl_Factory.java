/*
 * Supplies CreditReportUseCaseImpl objects through the Dagger Factory interface, holding only a
 * DataRepository provider passed in through create or the constructor.
 */
package kz.landavo.starbanking.usecase.credit_report;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class CreditReportUseCaseImpl_Factory
    implements Factory<CreditReportUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public CreditReportUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CreditReportUseCaseImpl get() {
    // The repository is looked up when get is called, not at construction, so the factory can be
    // built before its provider is able to produce a value.
    return newInstance(dataRepositoryProvider.get());
  }

  public static CreditReportUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new CreditReportUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static CreditReportUseCaseImpl newInstance(DataRepository dataRepository) {
    return new CreditReportUseCaseImpl(dataRepository);
  }
}
