/*
 * Dagger factory for FeatureToggleUseCase built from an ApiHelper provider and an ErrorHandler
 * provider; each get() fetches both and constructs a new, uncached use case.
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class FeatureToggleUseCase_Factory implements Factory<FeatureToggleUseCase> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public FeatureToggleUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FeatureToggleUseCase get() {
    // Both providers are called on every get(), so the helper instances depend on their own
    // scoping.
    return newInstance(apiHelperProvider.get(), errorHandlerProvider.get());
  }

  public static FeatureToggleUseCase_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new FeatureToggleUseCase_Factory(apiHelperProvider, errorHandlerProvider);
  }

  /**
   * Bypasses providers when the two dependencies are already in hand.
   */
  public static FeatureToggleUseCase newInstance(ApiHelper apiHelper, ErrorHandler errorHandler) {
    return new FeatureToggleUseCase(apiHelper, errorHandler);
  }
}
