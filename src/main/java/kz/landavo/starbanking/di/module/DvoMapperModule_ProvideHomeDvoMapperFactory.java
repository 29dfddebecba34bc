/*
 * Supplies ProductDvoMapper instances through DvoMapperModule.provideHomeDvoMapper, taking the
 * Context from a provider resolved at each get call.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper;

public final class DvoMapperModule_ProvideHomeDvoMapperFactory implements Factory<ProductDvoMapper> {
  private final DvoMapperModule module;

  private final Provider<Context> contextProvider;

  public DvoMapperModule_ProvideHomeDvoMapperFactory(
      DvoMapperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDvoMapper get() {
    // The Context is resolved now, not at construction, so each mapper receives whatever the
    // Context binding returns at this moment.
    return provideHomeDvoMapper(module, contextProvider.get());
  }

  public static DvoMapperModule_ProvideHomeDvoMapperFactory create(
      DvoMapperModule module, Provider<Context> contextProvider) {
    return new DvoMapperModule_ProvideHomeDvoMapperFactory(module, contextProvider);
  }

  /**
   * Static path that skips the factory object; it still rejects a null mapper with a
   * NullPointerException.
   */
  public static ProductDvoMapper provideHomeDvoMapper(DvoMapperModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeDvoMapper(context));
  }
}
