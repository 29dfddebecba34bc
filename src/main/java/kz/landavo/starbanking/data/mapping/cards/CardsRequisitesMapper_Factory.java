/*
 * Supplies CardsRequisitesMapper instances through Dagger's Factory: create always returns one
 * shared factory, which a holder class builds on first use, and each get call constructs a new
 * mapper.
 */
package kz.landavo.starbanking.data.mapping.cards;

import dagger.internal.Factory;

public final class CardsRequisitesMapper_Factory implements Factory<CardsRequisitesMapper> {
  @Override
  public CardsRequisitesMapper get() {
    return newInstance();
  }

  public static CardsRequisitesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardsRequisitesMapper newInstance() {
    return new CardsRequisitesMapper();
  }

  private static final class InstanceHolder {
    private static final CardsRequisitesMapper_Factory INSTANCE = new CardsRequisitesMapper_Factory();
  }
}
