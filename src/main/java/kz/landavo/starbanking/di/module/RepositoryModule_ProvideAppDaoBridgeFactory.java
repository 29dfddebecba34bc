/*
 * Supplies AppDaoBridge instances to Dagger. get() pulls a LocalRepository and a P2pInterceptor
 * from their providers and hands them to RepositoryModule.provideAppDaoBridge, rejecting a null
 * result. The class keeps no instance of its own, so every get() call runs the module method
 * again.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.data.dao.AppDaoBridge;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.P2pInterceptor;

public final class RepositoryModule_ProvideAppDaoBridgeFactory implements Factory<AppDaoBridge> {
  private final RepositoryModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<P2pInterceptor> p2pInterceptorProvider;

  public RepositoryModule_ProvideAppDaoBridgeFactory(RepositoryModule module,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<P2pInterceptor> p2pInterceptorProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.p2pInterceptorProvider = p2pInterceptorProvider;
  }

  @Override
  public AppDaoBridge get() {
    // Providers are resolved only at this point, the local repository before the interceptor, so
    // nothing is built until a bridge is requested.
    return provideAppDaoBridge(module, localRepositoryProvider.get(), p2pInterceptorProvider.get());
  }

  public static RepositoryModule_ProvideAppDaoBridgeFactory create(RepositoryModule module,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<P2pInterceptor> p2pInterceptorProvider) {
    return new RepositoryModule_ProvideAppDaoBridgeFactory(module, localRepositoryProvider, p2pInterceptorProvider);
  }

  public static AppDaoBridge provideAppDaoBridge(RepositoryModule instance,
      LocalRepository localRepository, P2pInterceptor p2pInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // since the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDaoBridge(localRepository, p2pInterceptor));
  }
}
