/*
 * Supplies the file-upload Retrofit. get asks the providers for the base OkHttpClient, a Context
 * and Gson and passes them to ApiModule.provideFIleHttp. That method copies the client without its
 * EncodingInterceptor, so the client obtained from the provider is left as it was.
 */
package kz.landavo.starbanking.data.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFIleHttpFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The Context is needed because the module applies trustedClient to the copied builder with it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideFIleHttpFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideFIleHttp(module, okHttpClientProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideFIleHttpFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideFIleHttpFactory(module, okHttpClientProvider, contextProvider, gsonProvider);
  }

  public static Retrofit provideFIleHttp(ApiModule instance, OkHttpClient okHttpClient, Context context, Gson gson) {
    // Throws instead of returning if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideFIleHttp(okHttpClient, context, gson));
  }
}
