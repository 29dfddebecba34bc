/*
 * Dagger factory that yields the PaymentServiceNavigation by passing a PaymentUseCase to
 * UiModule.providePaymentsNavigationFactory; the bound type is the navigation itself, despite the
 * factory wording in the names. get resolves the use case on every call, and the static helper
 * throws if the module returns null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation;
import kz.landavo.starbanking.usecases.payments.PaymentUseCase;

public final class UiModule_ProvidePaymentsNavigationFactoryFactory implements Factory<PaymentServiceNavigation> {
  private final UiModule module;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  public UiModule_ProvidePaymentsNavigationFactoryFactory(UiModule module, Provider<PaymentUseCase> paymentUseCaseProvider) {
    this.module = module;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
  }

  @Override
  public PaymentServiceNavigation get() {
    // The use case is resolved before the module is called, so a provider that throws stops the
    // navigation from being built at all.
    return providePaymentsNavigationFactory(module, paymentUseCaseProvider.get());
  }

  public static UiModule_ProvidePaymentsNavigationFactoryFactory create(UiModule module, Provider<PaymentUseCase> paymentUseCaseProvider) {
    return new UiModule_ProvidePaymentsNavigationFactoryFactory(module, paymentUseCaseProvider);
  }

  public static PaymentServiceNavigation providePaymentsNavigationFactory(UiModule instance, PaymentUseCase paymentUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsNavigationFactory(paymentUseCase));
  }
}
