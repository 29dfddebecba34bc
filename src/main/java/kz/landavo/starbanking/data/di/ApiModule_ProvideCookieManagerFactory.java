/*
 * Hands out the CookieManager stored in the ApiModule. No providers are needed, because the module
 * already holds the instance.
 */
package kz.landavo.starbanking.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class ApiModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final ApiModule module;

  public ApiModule_ProvideCookieManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(module);
  }

  public static ApiModule_ProvideCookieManagerFactory create(ApiModule module) {
    return new ApiModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(ApiModule instance) {
    // Every call returns the module's one instance.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
