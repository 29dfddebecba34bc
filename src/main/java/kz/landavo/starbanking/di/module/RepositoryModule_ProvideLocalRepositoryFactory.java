/*
 * Produces LocalRepository from a Context and a LocalSourceImpl. Both are taken from their
 * providers at get() time and passed to RepositoryModule.provideLocalRepository.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.local.LocalSourceImpl;

public final class RepositoryModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalSourceImpl> localSourceProvider;

  /**
   * Keeps the providers rather than their values, so the Context and local source are fetched only
   * when a repository is actually requested.
   */
  public RepositoryModule_ProvideLocalRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<LocalSourceImpl> localSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public LocalRepository get() {
    return provideLocalRepository(module, contextProvider.get(), localSourceProvider.get());
  }

  public static RepositoryModule_ProvideLocalRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<LocalSourceImpl> localSourceProvider) {
    return new RepositoryModule_ProvideLocalRepositoryFactory(module, contextProvider, localSourceProvider);
  }

  public static LocalRepository provideLocalRepository(RepositoryModule instance, Context context,
      LocalSourceImpl localSource) {
    // Throws NullPointerException if the module returns null instead of handing a null repository
    // to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(context, localSource));
  }
}
