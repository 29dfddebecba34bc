/*
 * Dagger factory for UserCredentialsFactory: get and the static helper both route to
 * FastAuthModule.provideUserCredentialsFactory, which takes no dependencies. The factory keeps no
 * instance, so each get calls the module again, and a null from the module throws instead of being
 * returned.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory;

public final class FastAuthModule_ProvideUserCredentialsFactoryFactory implements Factory<UserCredentialsFactory> {
  private final FastAuthModule module;

  public FastAuthModule_ProvideUserCredentialsFactoryFactory(FastAuthModule module) {
    this.module = module;
  }

  @Override
  public UserCredentialsFactory get() {
    return provideUserCredentialsFactory(module);
  }

  public static FastAuthModule_ProvideUserCredentialsFactoryFactory create(FastAuthModule module) {
    return new FastAuthModule_ProvideUserCredentialsFactoryFactory(module);
  }

  public static UserCredentialsFactory provideUserCredentialsFactory(FastAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserCredentialsFactory());
  }
}
