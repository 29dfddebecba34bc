/*
 * Supplies P2pInterceptor. get takes a DaoHelper from its provider and passes it to
 * ApiModule.provideP2pInterceptor, which captures it in the session-code lambda.
 */
package kz.landavo.starbanking.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.api.config.P2pInterceptor;

public final class ApiModule_ProvideP2pInterceptorFactory implements Factory<P2pInterceptor> {
  private final ApiModule module;

  private final Provider<DaoHelper> daoHelperProvider;

  public ApiModule_ProvideP2pInterceptorFactory(ApiModule module, Provider<DaoHelper> daoHelperProvider) {
    this.module = module;
    this.daoHelperProvider = daoHelperProvider;
  }

  @Override
  public P2pInterceptor get() {
    // Each call builds a new interceptor. The lambda reads the session code only when it is
    // called, not during this call.
    return provideP2pInterceptor(module, daoHelperProvider.get());
  }

  public static ApiModule_ProvideP2pInterceptorFactory create(ApiModule module, Provider<DaoHelper> daoHelperProvider) {
    return new ApiModule_ProvideP2pInterceptorFactory(module, daoHelperProvider);
  }

  public static P2pInterceptor provideP2pInterceptor(ApiModule instance, DaoHelper daoHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideP2pInterceptor(daoHelper));
  }
}
