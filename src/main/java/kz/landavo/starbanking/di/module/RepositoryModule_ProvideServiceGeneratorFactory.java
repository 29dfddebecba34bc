/*
 * Dagger factory that yields the ServiceGenerator, built by
 * RepositoryModule.provideServiceGenerator from a Gson instance, the LocalRepository, a
 * P2pInterceptor and the Context. get resolves the four providers in that order and passes them
 * through the static helper, which throws if the module returns null. The picture HTTP client in
 * ApiModule calls ServiceGenerator.trustedClient statically, so that path never goes through this
 * factory.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.P2pInterceptor;
import kz.landavo.starbanking.repository.remote.ServiceGenerator;

public final class RepositoryModule_ProvideServiceGeneratorFactory implements Factory<ServiceGenerator> {
  private final RepositoryModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalRepository> localSourceProvider;

  private final Provider<P2pInterceptor> p2pInterceptorProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideServiceGeneratorFactory(RepositoryModule module, Provider<Gson> gsonProvider, Provider<LocalRepository> localSourceProvider, Provider<P2pInterceptor> p2pInterceptorProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.localSourceProvider = localSourceProvider;
    this.p2pInterceptorProvider = p2pInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceGenerator get() {
    // The argument order here (Gson, LocalRepository, P2pInterceptor, Context) must match the
    // module method. Swapping providers of different types would not compile, and the order is
    // also the order in which they are resolved.
    return provideServiceGenerator(module, gsonProvider.get(), localSourceProvider.get(), p2pInterceptorProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideServiceGeneratorFactory create(RepositoryModule module, Provider<Gson> gsonProvider, Provider<LocalRepository> localSourceProvider, Provider<P2pInterceptor> p2pInterceptorProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideServiceGeneratorFactory(module, gsonProvider, localSourceProvider, p2pInterceptorProvider, contextProvider);
  }

  public static ServiceGenerator provideServiceGenerator(RepositoryModule instance, Gson gson, LocalRepository localSource, P2pInterceptor p2pInterceptor, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceGenerator(gson, localSource, p2pInterceptor, context));
  }
}
