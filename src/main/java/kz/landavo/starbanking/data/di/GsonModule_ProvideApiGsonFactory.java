/*
 * Supplies the API Gson by passing the Gson obtained from the injected provider to
 * GsonModule.provideApiGson. get asks the provider on every call, and a null returned by the
 * module throws NullPointerException.
 */
package kz.landavo.starbanking.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideApiGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  private final Provider<Gson> gsonProvider;

  public GsonModule_ProvideApiGsonFactory(GsonModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Gson get() {
    // In DaggerDataComponent this provider is the memoized bold Gson binding.
    return provideApiGson(module, gsonProvider.get());
  }

  public static GsonModule_ProvideApiGsonFactory create(GsonModule module,
      Provider<Gson> gsonProvider) {
    return new GsonModule_ProvideApiGsonFactory(module, gsonProvider);
  }

  public static Gson provideApiGson(GsonModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiGson(gson));
  }
}
