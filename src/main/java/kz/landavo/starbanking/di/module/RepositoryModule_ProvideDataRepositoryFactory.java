/*
 * Builds DataRepository for Dagger by pulling five dependencies from their providers and passing
 * them to RepositoryModule.provideDataRepository, which adds the module's own PushTokenProvider.
 * Nothing is cached here; each get() calls the module method again and constructs a new
 * repository.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.P2pInterceptor;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.startbanking.core.CrashLoggerProvider;

public final class RepositoryModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final RepositoryModule module;

  private final Provider<CrashLoggerProvider> crashLoggerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<P2pInterceptor> p2pInterceptorProvider;

  /**
   * Providers are stored unresolved, so the crash logger, repositories, session manager and
   * interceptor are not created until get() is called.
   */
  public RepositoryModule_ProvideDataRepositoryFactory(RepositoryModule module,
      Provider<CrashLoggerProvider> crashLoggerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<P2pInterceptor> p2pInterceptorProvider) {
    this.module = module;
    this.crashLoggerProvider = crashLoggerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.p2pInterceptorProvider = p2pInterceptorProvider;
  }

  @Override
  public DataRepository get() {
    // Arguments follow the module method's parameter order (crash logger, local, remote, session,
    // interceptor). That order differs from the one DataRepository's constructor uses, and the
    // module method does the reordering.
    return provideDataRepository(module, crashLoggerProvider.get(), localRepositoryProvider.get(), remoteRepositoryProvider.get(), sessionManagerProvider.get(), p2pInterceptorProvider.get());
  }

  /**
   * create only wraps the constructor and resolves nothing, so a provider that fails does so at
   * get(), not here.
   */
  public static RepositoryModule_ProvideDataRepositoryFactory create(RepositoryModule module,
      Provider<CrashLoggerProvider> crashLoggerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<P2pInterceptor> p2pInterceptorProvider) {
    return new RepositoryModule_ProvideDataRepositoryFactory(module, crashLoggerProvider, localRepositoryProvider, remoteRepositoryProvider, sessionManagerProvider, p2pInterceptorProvider);
  }

  public static DataRepository provideDataRepository(RepositoryModule instance,
      CrashLoggerProvider crashLoggerProvider, LocalRepository localRepository,
      RemoteRepository remoteRepository, SessionManager sessionManager,
      P2pInterceptor p2pInterceptor) {
    // Fails with NullPointerException if the module method returns null, so dependents never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideDataRepository(crashLoggerProvider, localRepository, remoteRepository, sessionManager, p2pInterceptor));
  }
}
