/*
 * Dagger factory for ThreadExecutors: get forwards to the static provideThreadExecutors, which
 * calls RepositoryModule.provideThreadExecutors and refuses a null result. Each get calls the
 * module anew, since the factory stores only the module.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.utils.ThreadExecutors;

public final class RepositoryModule_ProvideThreadExecutorsFactory implements Factory<ThreadExecutors> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideThreadExecutorsFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ThreadExecutors get() {
    return provideThreadExecutors(module);
  }

  public static RepositoryModule_ProvideThreadExecutorsFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideThreadExecutorsFactory(module);
  }

  public static ThreadExecutors provideThreadExecutors(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideThreadExecutors());
  }
}
