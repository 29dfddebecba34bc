/*
 * Dagger factory for SpecialAccountUseCase: it stores an ApiHelper provider and an ErrorHandler
 * provider and, on every get(), asks each for a value and constructs a new use case.
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class SpecialAccountUseCase_Factory implements Factory<SpecialAccountUseCase> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SpecialAccountUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SpecialAccountUseCase get() {
    // No caching, so repeated get() calls give separate instances.
    return newInstance(apiHelperProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved yet.
   */
  public static SpecialAccountUseCase_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SpecialAccountUseCase_Factory(apiHelperProvider, errorHandlerProvider);
  }

  /**
   * Direct construction when both dependencies are already available, without providers.
   */
  public static SpecialAccountUseCase newInstance(ApiHelper apiHelper,
      ErrorHandler errorHandler) {
    return new SpecialAccountUseCase(apiHelper, errorHandler);
  }
}
