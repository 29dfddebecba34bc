/*
 * Dagger factory for P2pInterceptor, which takes no dependencies.
 */
package kz.landavo.starbanking.repository.remote;

import dagger.internal.Factory;

public final class P2pInterceptor_Factory implements Factory<P2pInterceptor> {
  @Override
  public P2pInterceptor get() {
    return newInstance();
  }

  public static P2pInterceptor_Factory create() {
    // The holder class lazily creates one shared, stateless factory, but get() still builds a new
    // interceptor on every call.
    return InstanceHolder.INSTANCE;
  }

  public static P2pInterceptor newInstance() {
    return new P2pInterceptor();
  }

  private static final class InstanceHolder {
    private static final P2pInterceptor_Factory INSTANCE = new P2pInterceptor_Factory();
  }
}
