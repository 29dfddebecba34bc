/*
 * Wraps ApplicationModule.provideAppCallback as a Dagger Factory for StarbankingApp.Callback. The
 * factory keeps no cached instance, so each get call runs the module method again. The static
 * helper throws a NullPointerException if the module returns null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.StarbankingApp;

public final class ApplicationModule_ProvideAppCallbackFactory implements Factory<StarbankingApp.Callback> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppCallbackFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StarbankingApp.Callback get() {
    return provideAppCallback(module);
  }

  public static ApplicationModule_ProvideAppCallbackFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppCallbackFactory(module);
  }

  public static StarbankingApp.Callback provideAppCallback(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppCallback());
  }
}
