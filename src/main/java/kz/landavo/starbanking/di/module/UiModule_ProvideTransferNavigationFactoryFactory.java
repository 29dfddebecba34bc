/*
 * Exposes the TransferNavigation returned by UiModule.provideTransferNavigationFactory. That
 * module method takes no arguments, so the factory keeps only the module reference.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.ui.screens.payments.favourite.transfer.TransferNavigation;

public final class UiModule_ProvideTransferNavigationFactoryFactory implements Factory<TransferNavigation> {
  private final UiModule module;

  public UiModule_ProvideTransferNavigationFactoryFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public TransferNavigation get() {
    return provideTransferNavigationFactory(module);
  }

  public static UiModule_ProvideTransferNavigationFactoryFactory create(UiModule module) {
    return new UiModule_ProvideTransferNavigationFactoryFactory(module);
  }

  public static TransferNavigation provideTransferNavigationFactory(UiModule instance) {
    // A null from the module is rejected with NullPointerException. The module method is called
    // again on every get().
    return Preconditions.checkNotNullFromProvides(instance.provideTransferNavigationFactory());
  }
}
