/*
 * Dagger factory for ErrorHandlerHelper: get delegates to the static provideErrorHandlerHelper,
 * which calls HelpersModule.provideErrorHandlerHelper with no inputs and throws on a null result.
 * Nothing is cached, so each get reaches the module again.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;

public final class HelpersModule_ProvideErrorHandlerHelperFactory implements Factory<ErrorHandlerHelper> {
  private final HelpersModule module;

  public HelpersModule_ProvideErrorHandlerHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandlerHelper get() {
    return provideErrorHandlerHelper(module);
  }

  public static HelpersModule_ProvideErrorHandlerHelperFactory create(HelpersModule module) {
    return new HelpersModule_ProvideErrorHandlerHelperFactory(module);
  }

  public static ErrorHandlerHelper provideErrorHandlerHelper(HelpersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandlerHelper());
  }
}
