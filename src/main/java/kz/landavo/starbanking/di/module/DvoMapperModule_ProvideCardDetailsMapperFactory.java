/*
 * Builds StatementsMapper instances for a Dagger component through
 * DvoMapperModule.provideCardDetailsMapper. Both inputs, a Context and a DateGrouping, arrive as
 * Providers fixed at construction and are resolved together inside each get call. The mapper is
 * then checked for null before it is returned.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsMapper;
import kz.landavo.starbanking.utils.DateGrouping;

public final class DvoMapperModule_ProvideCardDetailsMapperFactory implements Factory<StatementsMapper> {
  private final DvoMapperModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DateGrouping> dateGroupingProvider;

  public DvoMapperModule_ProvideCardDetailsMapperFactory(
      DvoMapperModule module,
      Provider<Context> contextProvider,
      Provider<DateGrouping> dateGroupingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dateGroupingProvider = dateGroupingProvider;
  }

  @Override
  public StatementsMapper get() {
    // Resolves the Context first and the DateGrouping second, matching the parameter order of the
    // module method, and calls the static helper with both.
    return provideCardDetailsMapper(
        module, contextProvider.get(), dateGroupingProvider.get());
  }

  public static DvoMapperModule_ProvideCardDetailsMapperFactory create(
      DvoMapperModule module,
      Provider<Context> contextProvider,
      Provider<DateGrouping> dateGroupingProvider) {
    return new DvoMapperModule_ProvideCardDetailsMapperFactory(
        module, contextProvider, dateGroupingProvider);
  }

  public static StatementsMapper provideCardDetailsMapper(
      DvoMapperModule instance, Context context, DateGrouping dateGrouping) {
    // Any call path, factory or direct, goes through this null check on the returned
    // StatementsMapper.
    return Preconditions.checkNotNullFromProvides(instance.provideCardDetailsMapper(context, dateGrouping));
  }
}
