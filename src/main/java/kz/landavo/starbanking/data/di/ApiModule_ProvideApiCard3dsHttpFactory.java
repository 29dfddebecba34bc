/*
 * Supplies the 3DS card Retrofit by taking an OkHttpClient, Gson and DaoHelper from their
 * providers and passing them to ApiModule.provideApiCard3dsHttp. get keeps nothing, so each call
 * builds a new Retrofit. The static method lets a caller that already holds the arguments skip the
 * providers.
 */
package kz.landavo.starbanking.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.DaoHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiCard3dsHttpFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  public ApiModule_ProvideApiCard3dsHttpFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<DaoHelper> daoHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.daoHelperProvider = daoHelperProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in the order of the module method's parameters: client, Gson, then
    // DaoHelper.
    return provideApiCard3dsHttp(module, okHttpClientProvider.get(), gsonProvider.get(), daoHelperProvider.get());
  }

  public static ApiModule_ProvideApiCard3dsHttpFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<DaoHelper> daoHelperProvider) {
    return new ApiModule_ProvideApiCard3dsHttpFactory(module, okHttpClientProvider, gsonProvider, daoHelperProvider);
  }

  public static Retrofit provideApiCard3dsHttp(ApiModule instance, OkHttpClient okHttpClient, Gson gson, DaoHelper daoHelper) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideApiCard3dsHttp(okHttpClient, gson, daoHelper));
  }
}
