/*
 * Dagger factory for RatesMapper: create returns the one shared factory held in a holder class,
 * and every get call builds a fresh mapper.
 */
package kz.landavo.starbanking.data.mapping.rates;

import dagger.internal.Factory;

public final class RatesMapper_Factory implements Factory<RatesMapper> {
  @Override
  public RatesMapper get() {
    return newInstance();
  }

  public static RatesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatesMapper newInstance() {
    return new RatesMapper();
  }

  private static final class InstanceHolder {
    private static final RatesMapper_Factory INSTANCE = new RatesMapper_Factory();
  }
}
