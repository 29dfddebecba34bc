/*
 * Supplies the P2P Retrofit. get pulls the base OkHttpClient, the P2pInterceptor, a Context and
 * Gson from four providers and passes them to ApiModule.provideP2PHttp. That method copies the
 * client, removes EncodingInterceptor and appends the P2P interceptor, so the injected client is
 * not altered.
 */
package kz.landavo.starbanking.data.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.api.config.P2pInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideP2PHttpFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Bound by ApiModule.provideP2pInterceptor, whose lambda reads the session code from DaoHelper.
   */
  private final Provider<P2pInterceptor> p2pInterceptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideP2PHttpFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<P2pInterceptor> p2pInterceptorProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.p2pInterceptorProvider = p2pInterceptorProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all four providers again and returns a new Retrofit.
    return provideP2PHttp(module, okHttpClientProvider.get(), p2pInterceptorProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideP2PHttpFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<P2pInterceptor> p2pInterceptorProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideP2PHttpFactory(module, okHttpClientProvider, p2pInterceptorProvider, contextProvider, gsonProvider);
  }

  public static Retrofit provideP2PHttp(ApiModule instance, OkHttpClient okHttpClient, P2pInterceptor p2pInterceptor, Context context, Gson gson) {
    // A null from the module method throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideP2PHttp(okHttpClient, p2pInterceptor, context, gson));
  }
}
