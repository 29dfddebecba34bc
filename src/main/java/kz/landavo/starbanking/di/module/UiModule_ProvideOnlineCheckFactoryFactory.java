/*
 * Dagger factory returning the OnlineCheckFactory from UiModule.provideOnlineCheckFactory, which
 * needs no inputs. get and the static helper take the same path, a null result throws a
 * NullPointerException, and nothing is cached between calls.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheckFactory;

public final class UiModule_ProvideOnlineCheckFactoryFactory implements Factory<OnlineCheckFactory> {
  private final UiModule module;

  public UiModule_ProvideOnlineCheckFactoryFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public OnlineCheckFactory get() {
    return provideOnlineCheckFactory(module);
  }

  public static UiModule_ProvideOnlineCheckFactoryFactory create(UiModule module) {
    return new UiModule_ProvideOnlineCheckFactoryFactory(module);
  }

  public static OnlineCheckFactory provideOnlineCheckFactory(UiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnlineCheckFactory());
  }
}
