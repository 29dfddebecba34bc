/*
 * Dagger factory for IncreaseCreditLimitUseCase; it keeps an ApiHelper provider and an
 * ErrorHandler provider and builds a fresh use case from their current values on each get().
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class IncreaseCreditLimitUseCase_Factory implements Factory<IncreaseCreditLimitUseCase> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public IncreaseCreditLimitUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public IncreaseCreditLimitUseCase get() {
    // Nothing is cached here: two get() calls produce two distinct use cases.
    return newInstance(apiHelperProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Only wraps the providers; none is invoked until get() runs.
   */
  public static IncreaseCreditLimitUseCase_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new IncreaseCreditLimitUseCase_Factory(apiHelperProvider, errorHandlerProvider);
  }

  /**
   * Constructs directly, with the ApiHelper first and the ErrorHandler second.
   */
  public static IncreaseCreditLimitUseCase newInstance(ApiHelper apiHelper,
      ErrorHandler errorHandler) {
    return new IncreaseCreditLimitUseCase(apiHelper, errorHandler);
  }
}
