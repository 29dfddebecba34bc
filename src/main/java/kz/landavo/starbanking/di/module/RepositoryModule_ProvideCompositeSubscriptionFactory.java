/*
 * Backs the unscoped CompositeDisposable binding: every get() returns the fresh container that
 * RepositoryModule.provideCompositeSubscription creates, after a not-null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RepositoryModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeDisposable> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideCompositeSubscriptionFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeSubscription(module);
  }

  public static RepositoryModule_ProvideCompositeSubscriptionFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideCompositeSubscriptionFactory(module);
  }

  public static CompositeDisposable provideCompositeSubscription(RepositoryModule instance) {
    // The static form lets callers build the value straight from a module instance without
    // creating a factory object.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeSubscription());
  }
}
