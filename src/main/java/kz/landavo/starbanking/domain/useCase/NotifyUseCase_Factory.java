/*
 * Dagger factory for NotifyUseCase, whose constructor order is SaveEntityHelper, DaoHelper,
 * ErrorHandler, ApiHelper. The four providers are stored as given and, on each get(), queried in
 * that order; newInstance then calls the constructor, so each get() returns a new use case.
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.SaveEntityHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class NotifyUseCase_Factory implements Factory<NotifyUseCase> {
  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public NotifyUseCase_Factory(Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<DaoHelper> daoHelperProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public NotifyUseCase get() {
    // Argument order must track the constructor exactly; the ApiHelper comes last here, unlike
    // most sibling factories.
    return newInstance(saveEntityHelperProvider.get(), daoHelperProvider.get(), errorHandlerProvider.get(), apiHelperProvider.get());
  }

  /**
   * Stores the providers without calling them, so dependencies are resolved only when get() runs.
   */
  public static NotifyUseCase_Factory create(Provider<SaveEntityHelper> saveEntityHelperProvider,
      Provider<DaoHelper> daoHelperProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new NotifyUseCase_Factory(saveEntityHelperProvider, daoHelperProvider, errorHandlerProvider, apiHelperProvider);
  }

  /**
   * Builds from dependencies already in hand, skipping the providers.
   */
  public static NotifyUseCase newInstance(SaveEntityHelper saveEntityHelper, DaoHelper daoHelper,
      ErrorHandler errorHandler, ApiHelper apiHelper) {
    return new NotifyUseCase(saveEntityHelper, daoHelper, errorHandler, apiHelper);
  }
}
