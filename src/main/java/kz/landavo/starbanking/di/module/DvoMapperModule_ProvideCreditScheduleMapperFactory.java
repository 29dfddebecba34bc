/*
 * Supplies CreditScheduleMapper instances through DvoMapperModule.provideCreditScheduleMapper. A
 * Context provider and a CreditScheduleYearGrouping provider are captured when the factory is
 * created and resolved lazily on each get call. The module's result is checked for null before a
 * caller sees it.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.screens.product.details.content.credit.CreditScheduleMapper;
import kz.landavo.starbanking.utils.CreditScheduleYearGrouping;

public final class DvoMapperModule_ProvideCreditScheduleMapperFactory implements Factory<CreditScheduleMapper> {
  private final DvoMapperModule module;

  private final Provider<Context> contextProvider;

  /**
   * This is a Provider rather than a value, so the year-grouping binding is looked up on every get
   * call.
   */
  private final Provider<CreditScheduleYearGrouping> creditScheduleYearGroupingProvider;

  public DvoMapperModule_ProvideCreditScheduleMapperFactory(
      DvoMapperModule module,
      Provider<Context> contextProvider,
      Provider<CreditScheduleYearGrouping> creditScheduleYearGroupingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.creditScheduleYearGroupingProvider = creditScheduleYearGroupingProvider;
  }

  @Override
  public CreditScheduleMapper get() {
    // Resolves the Context first and the CreditScheduleYearGrouping second, then delegates to the
    // static helper in the same argument order the module method takes.
    return provideCreditScheduleMapper(
        module, contextProvider.get(), creditScheduleYearGroupingProvider.get());
  }

  public static DvoMapperModule_ProvideCreditScheduleMapperFactory create(
      DvoMapperModule module,
      Provider<Context> contextProvider,
      Provider<CreditScheduleYearGrouping> creditScheduleYearGroupingProvider) {
    return new DvoMapperModule_ProvideCreditScheduleMapperFactory(
        module, contextProvider, creditScheduleYearGroupingProvider);
  }

  public static CreditScheduleMapper provideCreditScheduleMapper(
      DvoMapperModule instance,
      Context context,
      CreditScheduleYearGrouping creditScheduleYearGrouping) {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditScheduleMapper(context, creditScheduleYearGrouping));
  }
}
