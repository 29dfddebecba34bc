/*
 * Dagger factory for BccInvestUseCase holding four providers for its dependencies. get() asks each
 * provider for a value, in constructor order, and passes them to newInstance, which calls the
 * constructor directly; no result is cached, so every get() yields a new use case.
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.SaveEntityHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class BccInvestUseCase_Factory implements Factory<BccInvestUseCase> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public BccInvestUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<DaoHelper> daoHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BccInvestUseCase get() {
    // Each provider is queried on every call, so whether the helpers are shared depends on how
    // those providers are scoped, not on this class.
    return newInstance(apiHelperProvider.get(), saveEntityHelperProvider.get(), daoHelperProvider.get(), errorHandlerProvider.get());
  }

  public static BccInvestUseCase_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<DaoHelper> daoHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new BccInvestUseCase_Factory(apiHelperProvider, saveEntityHelperProvider, daoHelperProvider, errorHandlerProvider);
  }

  /**
   * Static path that skips providers entirely, for callers that already hold the four
   * dependencies.
   */
  public static BccInvestUseCase newInstance(ApiHelper apiHelper,
      SaveEntityHelper saveEntityHelper, DaoHelper daoHelper, ErrorHandler errorHandler) {
    return new BccInvestUseCase(apiHelper, saveEntityHelper, daoHelper, errorHandler);
  }
}
