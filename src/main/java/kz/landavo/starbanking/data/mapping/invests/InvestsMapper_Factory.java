/*
 * Dagger factory for InvestsMapper: create returns one shared factory kept in a holder class,
 * while get and newInstance build a fresh mapper on every call.
 */
package kz.landavo.starbanking.data.mapping.invests;

import dagger.internal.Factory;

public final class InvestsMapper_Factory implements Factory<InvestsMapper> {
  @Override
  public InvestsMapper get() {
    return newInstance();
  }

  public static InvestsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvestsMapper newInstance() {
    return new InvestsMapper();
  }

  private static final class InstanceHolder {
    private static final InvestsMapper_Factory INSTANCE = new InvestsMapper_Factory();
  }
}
