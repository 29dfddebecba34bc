/*
 * Supplies the UIExceptionHandler by calling CoreUiModule.provideUiExceptionHandler each time
 * get() runs. Any single-instance behavior comes only from the caching provider that the component
 * wraps around this factory.
 */
package kz.landavo.starbanking.coreui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.coreui.UIExceptionHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreUiModule_ProvideUiExceptionHandlerFactory implements Factory<UIExceptionHandler> {
  private final CoreUiModule module;

  public CoreUiModule_ProvideUiExceptionHandlerFactory(CoreUiModule module) {
    this.module = module;
  }

  @Override
  public UIExceptionHandler get() {
    return provideUiExceptionHandler(module);
  }

  public static CoreUiModule_ProvideUiExceptionHandlerFactory create(CoreUiModule module) {
    return new CoreUiModule_ProvideUiExceptionHandlerFactory(module);
  }

  public static UIExceptionHandler provideUiExceptionHandler(CoreUiModule instance) {
    // checkNotNullFromProvides fails fast when the module returns null, so consumers can assume
    // the handler they receive is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideUiExceptionHandler());
  }
}
