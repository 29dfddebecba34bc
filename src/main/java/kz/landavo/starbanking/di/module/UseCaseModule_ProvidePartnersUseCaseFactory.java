/*
 * Supplies a PartnersUseCase through UseCaseModule.providePartnersUseCase with a RemoteRepository
 * and an ErrorHandlerHelper. The factory captures the module and both providers. get resolves the
 * dependencies at call time and defers to the static providePartnersUseCase, which holds the
 * module call and its non-null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.partners.PartnersUseCase;

public final class UseCaseModule_ProvidePartnersUseCaseFactory implements Factory<PartnersUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvidePartnersUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public PartnersUseCase get() {
    // Both providers and the module are consulted anew on each call, so separate calls may yield
    // separate use cases unless a scope applies elsewhere.
    return providePartnersUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvidePartnersUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvidePartnersUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static PartnersUseCase providePartnersUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePartnersUseCase(remoteRepository, errorHandlerHelper));
  }
}
