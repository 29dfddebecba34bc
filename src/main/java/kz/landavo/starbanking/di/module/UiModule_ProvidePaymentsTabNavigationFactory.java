/*
 * Dagger factory for PaymentsTabNavigation: get calls the static providePaymentsTabNavigation,
 * which asks UiModule.providePaymentsTabNavigation with no inputs and throws instead of returning
 * null. The factory holds only the module, so it keeps no navigation object between calls.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.ui.screens.payments.PaymentsTabNavigation;

public final class UiModule_ProvidePaymentsTabNavigationFactory implements Factory<PaymentsTabNavigation> {
  private final UiModule module;

  public UiModule_ProvidePaymentsTabNavigationFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public PaymentsTabNavigation get() {
    return providePaymentsTabNavigation(module);
  }

  public static UiModule_ProvidePaymentsTabNavigationFactory create(UiModule module) {
    return new UiModule_ProvidePaymentsTabNavigationFactory(module);
  }

  public static PaymentsTabNavigation providePaymentsTabNavigation(UiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsTabNavigation());
  }
}
