/*
 * Adapts ApiModule.providePictureOkHttp to Dagger's Factory interface so a component can obtain an
 * OkHttpClient on demand. get resolves a Context from the injected provider at call time and hands
 * it, with the module, to the static provide method. That method throws instead of returning null,
 * so a null client never reaches an injection site.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePictureOkHttpFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePictureOkHttpFactory(
      ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return providePictureOkHttp(module, contextProvider.get());
  }

  public static ApiModule_ProvidePictureOkHttpFactory create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvidePictureOkHttpFactory(module, contextProvider);
  }

  public static OkHttpClient providePictureOkHttp(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePictureOkHttp(context));
  }
}
