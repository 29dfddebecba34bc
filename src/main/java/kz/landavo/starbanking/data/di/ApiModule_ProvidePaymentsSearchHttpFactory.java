/*
 * Supplies the payments search Retrofit. get takes the base OkHttpClient and Gson from their
 * providers and passes them to ApiModule.providePaymentsSearchHttp, which targets
 * paymentsSearchUrl with a copy of the client that lacks EncodingInterceptor.
 */
package kz.landavo.starbanking.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePaymentsSearchHttpFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvidePaymentsSearchHttpFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Unlike the file and P2P factories, no Context is taken, because the module method does not
    // reapply trustedClient. The copy keeps whatever the base client already had.
    return providePaymentsSearchHttp(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvidePaymentsSearchHttpFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvidePaymentsSearchHttpFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit providePaymentsSearchHttp(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsSearchHttp(okHttpClient, gson));
  }
}
