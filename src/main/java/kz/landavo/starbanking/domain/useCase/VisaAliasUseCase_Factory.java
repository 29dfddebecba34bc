/*
 * Dagger factory for VisaAliasUseCase that resolves an ApiHelper and an ErrorHandler from its
 * providers on each get() and builds a new use case from them.
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class VisaAliasUseCase_Factory implements Factory<VisaAliasUseCase> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public VisaAliasUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VisaAliasUseCase get() {
    // Both providers are invoked per call, so sharing of the helpers depends only on how they are
    // scoped.
    return newInstance(apiHelperProvider.get(), errorHandlerProvider.get());
  }

  public static VisaAliasUseCase_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new VisaAliasUseCase_Factory(apiHelperProvider, errorHandlerProvider);
  }

  /**
   * Bypasses providers when both values are already held.
   */
  public static VisaAliasUseCase newInstance(ApiHelper apiHelper, ErrorHandler errorHandler) {
    return new VisaAliasUseCase(apiHelper, errorHandler);
  }
}
