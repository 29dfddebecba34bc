/*
 * Dagger factory for PaymentFieldsFactory: get forwards to the static providePaymentFieldsFactory,
 * which calls UiModule.providePaymentFieldsFactory without arguments and fails on null. Only the
 * module is stored, so every get yields whatever the module returns on that call.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentFieldsFactory;

public final class UiModule_ProvidePaymentFieldsFactoryFactory implements Factory<PaymentFieldsFactory> {
  private final UiModule module;

  public UiModule_ProvidePaymentFieldsFactoryFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public PaymentFieldsFactory get() {
    return providePaymentFieldsFactory(module);
  }

  public static UiModule_ProvidePaymentFieldsFactoryFactory create(UiModule module) {
    return new UiModule_ProvidePaymentFieldsFactoryFactory(module);
  }

  public static PaymentFieldsFactory providePaymentFieldsFactory(UiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentFieldsFactory());
  }
}
