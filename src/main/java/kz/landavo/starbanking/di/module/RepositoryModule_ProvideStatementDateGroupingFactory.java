/*
 * Dagger factory that returns the DateGrouping bound for statements, through
 * RepositoryModule.provideStatementDateGrouping with no inputs. get and the static helper share
 * one path. A null from the module becomes a NullPointerException, and no instance is kept between
 * calls.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.utils.DateGrouping;

public final class RepositoryModule_ProvideStatementDateGroupingFactory implements Factory<DateGrouping> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideStatementDateGroupingFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public DateGrouping get() {
    return provideStatementDateGrouping(module);
  }

  public static RepositoryModule_ProvideStatementDateGroupingFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideStatementDateGroupingFactory(module);
  }

  public static DateGrouping provideStatementDateGrouping(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatementDateGrouping());
  }
}
