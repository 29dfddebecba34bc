/*
 * Wraps DvoMapperModule.providePaymentsMapper as a Dagger Factory for PaymentsMapper, with the
 * module as its only dependency.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.data.mapper.PaymentsMapper;

public final class DvoMapperModule_ProvidePaymentsMapperFactory implements Factory<PaymentsMapper> {
  private final DvoMapperModule module;

  public DvoMapperModule_ProvidePaymentsMapperFactory(DvoMapperModule module) {
    this.module = module;
  }

  @Override
  public PaymentsMapper get() {
    return providePaymentsMapper(module);
  }

  public static DvoMapperModule_ProvidePaymentsMapperFactory create(DvoMapperModule module) {
    return new DvoMapperModule_ProvidePaymentsMapperFactory(module);
  }

  public static PaymentsMapper providePaymentsMapper(DvoMapperModule instance) {
    // The module method takes no arguments, and a null from it raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsMapper());
  }
}
