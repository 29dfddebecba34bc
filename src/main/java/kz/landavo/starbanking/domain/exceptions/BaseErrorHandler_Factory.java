/*
 * Dagger factory that makes a new BaseErrorHandler on every get() or newInstance() call, while the
 * factory itself is one lazily created shared object.
 */
package kz.landavo.starbanking.domain.exceptions;

import dagger.internal.Factory;

public final class BaseErrorHandler_Factory implements Factory<BaseErrorHandler> {
  @Override
  public BaseErrorHandler get() {
    return newInstance();
  }

  public static BaseErrorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseErrorHandler newInstance() {
    return new BaseErrorHandler();
  }

  private static final class InstanceHolder {
    private static final BaseErrorHandler_Factory INSTANCE = new BaseErrorHandler_Factory();
  }
}
