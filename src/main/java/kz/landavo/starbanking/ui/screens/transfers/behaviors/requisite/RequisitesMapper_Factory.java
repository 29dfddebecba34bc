/*
 * Dagger factory for RequisitesMapper, which takes no dependencies. create returns one shared
 * factory, and get builds a new mapper on each call.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite;

import dagger.internal.Factory;

public final class RequisitesMapper_Factory implements Factory<RequisitesMapper> {
  @Override
  public RequisitesMapper get() {
    return newInstance();
  }

  public static RequisitesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequisitesMapper newInstance() {
    return new RequisitesMapper();
  }

  /**
   * The holder class creates the shared factory on first use.
   */
  private static final class InstanceHolder {
    private static final RequisitesMapper_Factory INSTANCE = new RequisitesMapper_Factory();
  }
}
