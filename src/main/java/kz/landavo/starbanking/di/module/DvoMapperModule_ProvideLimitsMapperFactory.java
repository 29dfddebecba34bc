/*
 * Supplies LimitsMapper instances through DvoMapperModule.provideLimitsMapper, resolving a Context
 * provider on every get call.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.screens.product.details.limits.LimitsMapper;

public final class DvoMapperModule_ProvideLimitsMapperFactory implements Factory<LimitsMapper> {
  private final DvoMapperModule module;

  private final Provider<Context> contextProvider;

  public DvoMapperModule_ProvideLimitsMapperFactory(
      DvoMapperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitsMapper get() {
    // No instance is cached here; each call resolves the Context and asks the module to build a
    // mapper again.
    return provideLimitsMapper(module, contextProvider.get());
  }

  public static DvoMapperModule_ProvideLimitsMapperFactory create(
      DvoMapperModule module, Provider<Context> contextProvider) {
    return new DvoMapperModule_ProvideLimitsMapperFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly, and a null result still raises a
   * NullPointerException.
   */
  public static LimitsMapper provideLimitsMapper(DvoMapperModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitsMapper(context));
  }
}
