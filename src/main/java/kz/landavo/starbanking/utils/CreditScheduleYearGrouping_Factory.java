/*
 * Dagger factory that builds a new CreditScheduleYearGrouping on each get call and needs no
 * dependencies, while create hands back one shared factory instance.
 */
package kz.landavo.starbanking.utils;

import dagger.internal.Factory;

public final class CreditScheduleYearGrouping_Factory implements Factory<CreditScheduleYearGrouping> {
  @Override
  public CreditScheduleYearGrouping get() {
    return newInstance();
  }

  public static CreditScheduleYearGrouping_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditScheduleYearGrouping newInstance() {
    return new CreditScheduleYearGrouping();
  }

  /**
   * The holder class delays building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final CreditScheduleYearGrouping_Factory INSTANCE = new CreditScheduleYearGrouping_Factory();
  }
}
