/*
 * Dagger factory for MulticardUseCase that pairs an ApiHelper provider with an ErrorHandler
 * provider and builds a new use case each time get() is called.
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class MulticardUseCase_Factory implements Factory<MulticardUseCase> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MulticardUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MulticardUseCase get() {
    // Providers are consulted per call, so this factory adds no sharing of its own.
    return newInstance(apiHelperProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Creation does not query the providers.
   */
  public static MulticardUseCase_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new MulticardUseCase_Factory(apiHelperProvider, errorHandlerProvider);
  }

  /**
   * Static constructor shortcut that needs no providers.
   */
  public static MulticardUseCase newInstance(ApiHelper apiHelper, ErrorHandler errorHandler) {
    return new MulticardUseCase(apiHelper, errorHandler);
  }
}
