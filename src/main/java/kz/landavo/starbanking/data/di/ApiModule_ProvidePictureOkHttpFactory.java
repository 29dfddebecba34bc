/*
 * Supplies the picture OkHttpClient. get takes a Context and the CookieManager from their
 * providers and passes them to ApiModule.providePictureOkHttp. That method starts from a fresh
 * builder, so this binding does not depend on the base API client.
 */
package kz.landavo.starbanking.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePictureOkHttpFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * The same CookieManager binding as the API client's, which is how picture requests carry the
   * session cookies.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  public ApiModule_ProvidePictureOkHttpFactory(ApiModule module, Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return providePictureOkHttp(module, contextProvider.get(), cookieManagerProvider.get());
  }

  public static ApiModule_ProvidePictureOkHttpFactory create(ApiModule module, Provider<Context> contextProvider, Provider<CookieManager> cookieManagerProvider) {
    return new ApiModule_ProvidePictureOkHttpFactory(module, contextProvider, cookieManagerProvider);
  }

  public static OkHttpClient providePictureOkHttp(ApiModule instance, Context context, CookieManager cookieManager) {
    // A null from the module method throws here.
    return Preconditions.checkNotNullFromProvides(instance.providePictureOkHttp(context, cookieManager));
  }
}
