/*
 * Builds RemoteRepository for Dagger. get() fetches a ServiceGenerator, Context, SessionManager
 * and LocalRepository from their providers, in that order, and passes them to
 * RepositoryModule.provideRemoteRepository. Because ServiceGenerator is itself built from a
 * LocalRepository, the local repository reaches the remote one both directly and through the
 * generator.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.repository.remote.ServiceGenerator;
import kz.landavo.starbanking.repository.remote.SessionManager;

public final class RepositoryModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final RepositoryModule module;

  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Providers are only stored; no dependency is created at construction, so building the graph
   * costs nothing until a RemoteRepository is needed.
   */
  public RepositoryModule_ProvideRemoteRepositoryFactory(RepositoryModule module,
      Provider<ServiceGenerator> serviceGeneratorProvider, Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public RemoteRepository get() {
    // Provider order matches the module method's signature. All four parameter types differ, so a
    // reordering here would be a compile error rather than a silent swap.
    return provideRemoteRepository(module, serviceGeneratorProvider.get(), contextProvider.get(), sessionManagerProvider.get(), localRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideRemoteRepositoryFactory create(RepositoryModule module,
      Provider<ServiceGenerator> serviceGeneratorProvider, Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new RepositoryModule_ProvideRemoteRepositoryFactory(module, serviceGeneratorProvider, contextProvider, sessionManagerProvider, localRepositoryProvider);
  }

  public static RemoteRepository provideRemoteRepository(RepositoryModule instance,
      ServiceGenerator serviceGenerator, Context context, SessionManager sessionManager,
      LocalRepository localRepository) {
    // Null results from the module method are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(serviceGenerator, context, sessionManager, localRepository));
  }
}
