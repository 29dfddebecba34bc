/*
 * Supplies ServiceGenerator instances for Dagger from four providers: Gson, LocalRepository,
 * P2pInterceptor and an Android Context. The constructor or create() stores the providers. Each
 * get() reads one value from each and passes them to newInstance, which calls the ServiceGenerator
 * constructor. Every call therefore yields a new generator with its own CookieManager, so services
 * built by different generators do not share cookies.
 */
package kz.landavo.starbanking.repository.remote;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.local.LocalRepository;

public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  private final Provider<Gson> gsonProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<P2pInterceptor> p2pInterceptorProvider;

  private final Provider<Context> contextProvider;

  public ServiceGenerator_Factory(Provider<Gson> gsonProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<P2pInterceptor> p2pInterceptorProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.p2pInterceptorProvider = p2pInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceGenerator get() {
    // Argument order matches the constructor: Gson, local repository, P2P interceptor, context.
    return newInstance(gsonProvider.get(), localRepositoryProvider.get(), p2pInterceptorProvider.get(), contextProvider.get());
  }

  public static ServiceGenerator_Factory create(Provider<Gson> gsonProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<P2pInterceptor> p2pInterceptorProvider,
      Provider<Context> contextProvider) {
    return new ServiceGenerator_Factory(gsonProvider, localRepositoryProvider, p2pInterceptorProvider, contextProvider);
  }

  public static ServiceGenerator newInstance(Gson gson, LocalRepository localRepository,
      P2pInterceptor p2pInterceptor, Context context) {
    return new ServiceGenerator(gson, localRepository, p2pInterceptor, context);
  }
}
