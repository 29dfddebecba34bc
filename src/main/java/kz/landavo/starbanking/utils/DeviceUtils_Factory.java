/*
 * Dagger factory that asks the context provider for a Context on each get and passes it to a new
 * DeviceUtils, so each call yields a fresh object.
 */
package kz.landavo.starbanking.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUtils_Factory implements Factory<DeviceUtils> {
  private final Provider<Context> contextProvider;

  public DeviceUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUtils get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Unlike a shared singleton factory, create builds a separate factory for each provider it is
   * given.
   */
  public static DeviceUtils_Factory create(Provider<Context> contextProvider) {
    return new DeviceUtils_Factory(contextProvider);
  }

  public static DeviceUtils newInstance(Context context) {
    return new DeviceUtils(context);
  }
}
