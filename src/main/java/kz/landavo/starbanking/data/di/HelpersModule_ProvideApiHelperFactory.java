/*
 * Builds the ApiHelper from three Retrofit instances: the general API one, the 3DS card one and
 * the P2P one. get pulls each from its provider in that order and passes them by position to
 * HelpersModule.provideApiHelper. Because all three are Provider<Retrofit>, swapping two of them
 * in create would still compile but would hand the helper the wrong client. A null result from the
 * module throws NullPointerException.
 */
package kz.landavo.starbanking.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;

import retrofit2.Retrofit;

public final class HelpersModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final HelpersModule module;

  private final Provider<Retrofit> apiHttpProvider;

  private final Provider<Retrofit> card3dsHttpProvider;

  private final Provider<Retrofit> p2pHttpProvider;

  public HelpersModule_ProvideApiHelperFactory(HelpersModule module,
      Provider<Retrofit> apiHttpProvider, Provider<Retrofit> card3dsHttpProvider,
      Provider<Retrofit> p2pHttpProvider) {
    this.module = module;
    this.apiHttpProvider = apiHttpProvider;
    this.card3dsHttpProvider = card3dsHttpProvider;
    this.p2pHttpProvider = p2pHttpProvider;
  }

  @Override
  public ApiHelper get() {
    // On a fresh component these calls build each Retrofit on first use, and through them the API
    // OkHttp client, the Gson instances and the P2P interceptor.
    return provideApiHelper(module, apiHttpProvider.get(), card3dsHttpProvider.get(), p2pHttpProvider.get());
  }

  public static HelpersModule_ProvideApiHelperFactory create(HelpersModule module,
      Provider<Retrofit> apiHttpProvider, Provider<Retrofit> card3dsHttpProvider,
      Provider<Retrofit> p2pHttpProvider) {
    return new HelpersModule_ProvideApiHelperFactory(module, apiHttpProvider, card3dsHttpProvider, p2pHttpProvider);
  }

  public static ApiHelper provideApiHelper(HelpersModule instance, Retrofit apiHttp,
      Retrofit card3dsHttp, Retrofit p2pHttp) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiHelper(apiHttp, card3dsHttp, p2pHttp));
  }
}
