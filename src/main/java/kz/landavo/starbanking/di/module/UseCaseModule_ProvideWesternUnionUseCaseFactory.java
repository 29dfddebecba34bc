/*
 * Dagger factory for WesternUnionUseCase. The module and two providers are stored at construction.
 * get() resolves the remote repository and the error handler helper, in that order, and calls
 * UseCaseModule.provideWesternUnionUseCase through the static method, which code holding no
 * factory instance can call too.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.transfers.WesternUnionUseCase;

public final class UseCaseModule_ProvideWesternUnionUseCaseFactory implements Factory<WesternUnionUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideWesternUnionUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public WesternUnionUseCase get() {
    // Each call resolves both providers afresh and asks the module for a new result; nothing is
    // kept here.
    return provideWesternUnionUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideWesternUnionUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideWesternUnionUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static WesternUnionUseCase provideWesternUnionUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWesternUnionUseCase(remoteRepository, errorHandlerHelper));
  }
}
