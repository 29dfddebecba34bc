/*
 * Supplies the application Gson by delegating to RepositoryModule.provideGson and checking that
 * the result is not null. Nothing is cached here, so each get() builds the full deserializer
 * configuration again.
 */
package kz.landavo.starbanking.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGsonFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideGsonFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static RepositoryModule_ProvideGsonFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
