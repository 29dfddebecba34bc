/*
 * Supplies the base API OkHttpClient. get pulls the Context, CookieManager and EncodingInterceptor
 * from their providers and passes them, with the module, to ApiModule.provideApiOkHttpClient
 * through the static method, which rejects a null result.
 */
package kz.landavo.starbanking.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import kz.landavo.starbanking.data.api.config.EncodingInterceptor;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  /**
   * Resolving this provider depends on the DaoHelper and CookieManager bindings, since
   * provideEncodingInterceptor takes both.
   */
  private final Provider<EncodingInterceptor> encodingInterceptorProvider;

  public ApiModule_ProvideApiOkHttpClientFactory(ApiModule module, Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider, Provider<EncodingInterceptor> encodingInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.encodingInterceptorProvider = encodingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a separate OkHttpClient; get keeps no reference to earlier results.
    return provideApiOkHttpClient(module, contextProvider.get(), cookieManagerProvider.get(), encodingInterceptorProvider.get());
  }

  public static ApiModule_ProvideApiOkHttpClientFactory create(ApiModule module, Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider, Provider<EncodingInterceptor> encodingInterceptorProvider) {
    return new ApiModule_ProvideApiOkHttpClientFactory(module, contextProvider, cookieManagerProvider, encodingInterceptorProvider);
  }

  public static OkHttpClient provideApiOkHttpClient(ApiModule instance, Context context, CookieManager cookieManager, EncodingInterceptor encodingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiOkHttpClient(context, cookieManager, encodingInterceptor));
  }
}
