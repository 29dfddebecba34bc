/*
 * Supplies EncodingInterceptor. get draws DaoHelper and CookieManager from their providers and
 * passes them to ApiModule.provideEncodingInterceptor. That method captures the DaoHelper in a
 * lambda, so the DaoHelper fetched here is the one the interceptor keeps for language lookups.
 */
package kz.landavo.starbanking.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.api.config.EncodingInterceptor;

public final class ApiModule_ProvideEncodingInterceptorFactory implements Factory<EncodingInterceptor> {
  private final ApiModule module;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public ApiModule_ProvideEncodingInterceptorFactory(ApiModule module, Provider<DaoHelper> daoHelperProvider, Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.daoHelperProvider = daoHelperProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public EncodingInterceptor get() {
    // Arguments follow the module method's order, DaoHelper before CookieManager. Because the two
    // types differ, a swap would not compile.
    return provideEncodingInterceptor(module, daoHelperProvider.get(), cookieManagerProvider.get());
  }

  public static ApiModule_ProvideEncodingInterceptorFactory create(ApiModule module, Provider<DaoHelper> daoHelperProvider, Provider<CookieManager> cookieManagerProvider) {
    return new ApiModule_ProvideEncodingInterceptorFactory(module, daoHelperProvider, cookieManagerProvider);
  }

  public static EncodingInterceptor provideEncodingInterceptor(ApiModule instance, DaoHelper daoHelper, CookieManager cookieManager) {
    // A null return from the module method is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideEncodingInterceptor(daoHelper, cookieManager));
  }
}
