/*
 * Supplies RemoteRepository instances for Dagger from four providers: a ServiceGenerator, an
 * Android Context, a SessionManager and a LocalRepository. The factory keeps the providers it
 * receives through the constructor or create(). Each get() then pulls one value from each provider
 * and hands all four to newInstance, which calls the RemoteRepository constructor. No instance is
 * cached here, so whether repositories share a SessionManager or a ServiceGenerator depends on how
 * those providers are scoped.
 */
package kz.landavo.starbanking.repository.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.local.LocalRepository;

public final class RemoteRepository_Factory implements Factory<RemoteRepository> {
  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public RemoteRepository_Factory(Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public RemoteRepository get() {
    // Arguments must stay in constructor order: service generator, context, session manager, then
    // local repository.
    return newInstance(serviceGeneratorProvider.get(), contextProvider.get(), sessionManagerProvider.get(), localRepositoryProvider.get());
  }

  public static RemoteRepository_Factory create(Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new RemoteRepository_Factory(serviceGeneratorProvider, contextProvider, sessionManagerProvider, localRepositoryProvider);
  }

  public static RemoteRepository newInstance(ServiceGenerator serviceGenerator, Context context,
      SessionManager sessionManager, LocalRepository localRepository) {
    return new RemoteRepository(serviceGenerator, context, sessionManager, localRepository);
  }
}
