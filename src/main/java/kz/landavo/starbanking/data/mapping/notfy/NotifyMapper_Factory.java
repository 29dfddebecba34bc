/*
 * Dagger factory for NotifyMapper: create hands back a single shared factory from its holder
 * class, and get builds a new mapper on each call.
 */
package kz.landavo.starbanking.data.mapping.notfy;

import dagger.internal.Factory;

public final class NotifyMapper_Factory implements Factory<NotifyMapper> {
  @Override
  public NotifyMapper get() {
    return newInstance();
  }

  public static NotifyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotifyMapper newInstance() {
    return new NotifyMapper();
  }

  private static final class InstanceHolder {
    private static final NotifyMapper_Factory INSTANCE = new NotifyMapper_Factory();
  }
}
