/*
 * Dagger factory for BankItemsMapper, which takes no dependencies. create returns one shared
 * factory, and get builds a new mapper on each call.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone;

import dagger.internal.Factory;

public final class BankItemsMapper_Factory implements Factory<BankItemsMapper> {
  @Override
  public BankItemsMapper get() {
    return newInstance();
  }

  public static BankItemsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankItemsMapper newInstance() {
    return new BankItemsMapper();
  }

  /**
   * The holder class creates the shared factory on first use.
   */
  private static final class InstanceHolder {
    private static final BankItemsMapper_Factory INSTANCE = new BankItemsMapper_Factory();
  }
}
