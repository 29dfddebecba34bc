/*
 * Dagger factory for CurrencyRateUseCase, whose constructor takes the SaveEntityHelper and
 * ErrorHandler before the ApiHelper and DaoHelper. get() reads one value from each of the four
 * providers in that order and hands them to newInstance, producing a new use case per call.
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.SaveEntityHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class CurrencyRateUseCase_Factory implements Factory<CurrencyRateUseCase> {
  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  public CurrencyRateUseCase_Factory(Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<DaoHelper> daoHelperProvider) {
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
  }

  @Override
  public CurrencyRateUseCase get() {
    // Provider order mirrors the constructor; a provider that returns null is passed straight
    // through, as nothing here checks for it.
    return newInstance(saveEntityHelperProvider.get(), errorHandlerProvider.get(), apiHelperProvider.get(), daoHelperProvider.get());
  }

  /**
   * Static creation hook; it only stores the providers and does not call any of them.
   */
  public static CurrencyRateUseCase_Factory create(
      Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<DaoHelper> daoHelperProvider) {
    return new CurrencyRateUseCase_Factory(saveEntityHelperProvider, errorHandlerProvider, apiHelperProvider, daoHelperProvider);
  }

  /**
   * Direct construction for callers holding the dependencies, with no provider lookups.
   */
  public static CurrencyRateUseCase newInstance(SaveEntityHelper saveEntityHelper,
      ErrorHandler errorHandler, ApiHelper apiHelper, DaoHelper daoHelper) {
    return new CurrencyRateUseCase(saveEntityHelper, errorHandler, apiHelper, daoHelper);
  }
}
