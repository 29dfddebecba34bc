/*
 * Dagger factory that forwards each get to CoreModule.provideContext and throws if the module
 * returns null, because the binding is declared non-null.
 */
package kz.landavo.startbanking.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideContextFactory implements Factory<Context> {
  private final CoreModule module;

  public CoreModule_ProvideContextFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CoreModule_ProvideContextFactory create(CoreModule module) {
    return new CoreModule_ProvideContextFactory(module);
  }

  /**
   * The static form lets generated components call the module without a factory instance.
   */
  public static Context provideContext(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
