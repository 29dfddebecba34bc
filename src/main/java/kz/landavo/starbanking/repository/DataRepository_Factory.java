/*
 * Builds DataRepository objects from six dependency providers: remote and local repositories, a
 * session manager, a crash logger, a push token source and a P2P interceptor. The constructor and
 * create() only store the providers and resolve nothing. Each get() pulls a value from every
 * provider and passes them to newInstance(), which calls the DataRepository constructor.
 * newInstance() can also be called directly with ready objects when no providers are involved.
 */
package kz.landavo.starbanking.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.P2pInterceptor;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.startbanking.core.CrashLoggerProvider;
import kz.landavo.startbanking.core.PushTokenProvider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CrashLoggerProvider> crashLoggerProvider;

  private final Provider<PushTokenProvider> pushNotificationsProvider;

  private final Provider<P2pInterceptor> p2pInterceptorProvider;

  /**
   * Storing the providers without calling them delays resolving each dependency until get() runs,
   * so building the factory is cheap.
   */
  public DataRepository_Factory(Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CrashLoggerProvider> crashLoggerProvider,
      Provider<PushTokenProvider> pushNotificationsProvider,
      Provider<P2pInterceptor> p2pInterceptorProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.pushNotificationsProvider = pushNotificationsProvider;
    this.p2pInterceptorProvider = p2pInterceptorProvider;
  }

  @Override
  public DataRepository get() {
    // Nothing is cached: each get() queries all six providers in constructor order and builds a
    // new DataRepository, so two calls give two repositories. They share a dependency only if its
    // provider returns the same instance.
    return newInstance(remoteRepositoryProvider.get(), localRepositoryProvider.get(), sessionManagerProvider.get(), crashLoggerProvider.get(), pushNotificationsProvider.get(), p2pInterceptorProvider.get());
  }

  /**
   * Same result as the public constructor. The argument order here must match the constructor's,
   * since all six are passed by position.
   */
  public static DataRepository_Factory create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CrashLoggerProvider> crashLoggerProvider,
      Provider<PushTokenProvider> pushNotificationsProvider,
      Provider<P2pInterceptor> p2pInterceptorProvider) {
    return new DataRepository_Factory(remoteRepositoryProvider, localRepositoryProvider, sessionManagerProvider, crashLoggerProvider, pushNotificationsProvider, p2pInterceptorProvider);
  }

  /**
   * The arguments go straight to the DataRepository constructor in order: remote, local, session
   * manager, crash logger, push token, P2P interceptor. Swapping two of the same type would go
   * unnoticed.
   */
  public static DataRepository newInstance(RemoteRepository remoteRepository,
      LocalRepository localRepository, SessionManager sessionManager,
      CrashLoggerProvider crashLoggerProvider, PushTokenProvider pushNotificationsProvider,
      P2pInterceptor p2pInterceptor) {
    return new DataRepository(remoteRepository, localRepository, sessionManager, crashLoggerProvider, pushNotificationsProvider, p2pInterceptor);
  }
}
